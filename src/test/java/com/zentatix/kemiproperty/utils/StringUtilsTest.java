/*
 * Checks that StringUtils.toString keeps a multi-byte character whole when its bytes are split
 * between two reads.
 */
package com.zentatix.kemiproperty.utils;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class StringUtilsTest {

    @Test
    public void aCharacterAcrossTwoReadsStaysWhole() throws Exception {
        char[] ascii = new char[1023];
        Arrays.fill(ascii, 'a');
        String text = new String(ascii) + "物业管理"; // 物 starts at byte 1023 and ends past the first 1024 bytes
        // 1023 one-byte characters leave room for only the first byte of 物 in the first 1024
        // bytes.
        assertEquals(text, StringUtils.toString(new ByteArrayInputStream(text.getBytes())));
    }
}
