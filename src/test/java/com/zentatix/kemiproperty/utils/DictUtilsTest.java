package com.zentatix.kemiproperty.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentatix.kemiproperty.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class DictUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The app loads the dictionary at start; both lookups read it. */
    private static void loaded() {
        waitFor("dictionary", () -> "居家维修".equals(DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, "1")));
    }

    @Test
    public void aLabelGivesItsValue() {
        loaded();
        assertEquals("1", DictUtils.getValue(DictUtils.WORK_ORDER_TYPE, "居家维修", "none"));
        assertEquals("none", DictUtils.getValue(DictUtils.WORK_ORDER_TYPE, "1", "none"));
    }

    @Test
    public void aSuccessWithoutAListLeavesAnEmptyDictionary() throws Exception {
        loaded();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.remove("dict"); // answered as success with data null
        File file = folder.newFile("no-dict.json");
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        AppTestRunner.SERVER.load(file.toPath());

        DictUtils.loadDictData();
        waitFor("empty dictionary", () -> "none".equals(DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, "1", "none")));
        assertEquals("none", DictUtils.getValue(DictUtils.WORK_ORDER_TYPE, "居家维修", "none"));
    }
}
