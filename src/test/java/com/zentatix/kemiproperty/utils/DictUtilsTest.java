/*
 * Tests of DictUtils lookups between labels and values for WORK_ORDER_TYPE after the app's
 * start-up load. They also check that reloading from a seed without a dictionary empties it, so
 * every lookup falls back to its default.
 */
package com.zentatix.kemiproperty.utils;

import com.zentatix.kemiproperty.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import static com.zentatix.kemiproperty.TestSupport.loadSeed;
import static com.zentatix.kemiproperty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class DictUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The app loads the dictionary at start; both lookups read it. */
    private static void loaded() {
        // The lookup of "1" turns into "居家维修" only once the start-up load has finished, so polling
        // it works as a readiness check.
        waitFor("dictionary", () -> "居家维修".equals(DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, "1")));
    }

    @Test
    public void aLabelGivesItsValue() {
        loaded();
        assertEquals("1", DictUtils.getValue(DictUtils.WORK_ORDER_TYPE, "居家维修", "none"));
        // getValue matches labels only, so passing the value "1" as a label falls back to "none".
        assertEquals("none", DictUtils.getValue(DictUtils.WORK_ORDER_TYPE, "1", "none"));
    }

    @Test
    public void aSuccessWithoutAListLeavesAnEmptyDictionary() throws Exception {
        loaded();
        loadSeed(folder.newFile("no-dict.json"), seed -> seed.remove("dict")); // answered as success with data null

        // The reload replaces the earlier entries; once the empty answer is applied, both
        // directions return the default.
        DictUtils.loadDictData();
        waitFor("empty dictionary", () -> "none".equals(DictUtils.getLabel(DictUtils.WORK_ORDER_TYPE, "1", "none")));
        assertEquals("none", DictUtils.getValue(DictUtils.WORK_ORDER_TYPE, "居家维修", "none"));
    }
}
