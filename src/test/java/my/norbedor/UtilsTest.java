/*
 * Checks that the Utils lists hold drawable ids in the order of their resource names. It also
 * checks that the suit list adds a stored template's remote frames only when the template's status
 * is true. AppUtility stores the template that Utils.AddCasualSuiteToArrayList reads.
 */
package my.norbedor;

import static org.junit.Assert.*;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import my.norbedor.Modual.BGModel;
import my.norbedor.Modual.FrameModelClass;
import my.norbedor.subfile.Utils;
import my.norbedor.utility.AppUtility;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * The id at index i must be named prefix plus i+1 and must load as a drawable. So bg_ ids run
     * from bg_1 to bg_10, with none missing or out of order.
     */
    static void assertDrawables(String prefix, int count, ArrayList<Integer> ids) {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals(count, ids.size());
        for (int i = 0; i < count; i++) {
            assertEquals(prefix + (i + 1), resources.getResourceEntryName(ids.get(i)));
            assertNotNull(resources.getDrawable(ids.get(i), null));
        }
    }

    @Test
    public void listsHoldTheirDrawablesInOrder() {
        ArrayList<Integer> backgrounds = new ArrayList<>();
        for (BGModel model : Utils.setArraylistforbg()) backgrounds.add(model.getBg_FrmId());
        assertDrawables("bg_", 10, backgrounds);
        assertDrawables("frame_", 13, Utils.setArraylistForSticker2());
        assertDrawables("st_", 11, Utils.setcapitem());
        assertDrawables("vac_", 11, Utils.sethairlist());
        assertDrawables("cow_", 19, Utils.setmushlist());
        assertDrawables("m_", 15, Utils.setbeardlist());
        assertDrawables("h_", 7, Utils.setgogglelist());
        ArrayList<Integer> suits = new ArrayList<>();
        for (FrameModelClass model : Utils.AddCasualSuiteToArrayList()) suits.add(model.getIntFrameImageID());
        assertDrawables("f", 32, suits);
    }

    @Test
    public void suitListTakesTheTemplatesFramesOnlyWhenItSaysTrue() {
        AppUtility appUtility = new AppUtility(RuntimeEnvironment.getApplication());
        // With status false, the entries are ignored and only the 32 built-in suits come back.
        appUtility.setTemplateJson("{\"status\":\"false\",\"data\":[{\"image\":\"a.png\"}]}");
        assertEquals(32, Utils.AddCasualSuiteToArrayList().size());
        // Four entries, one without an image, give two more suits, 34 in all. The last is b.png
        // under the remote folder, with frame id 0 since it has no drawable.
        appUtility.setTemplateJson("{\"status\":\"true\",\"data\":[{\"image\":\"a.png\"},{\"image\":\"b.png\"},{\"name\":\"c\"},{\"image\":\"d.png\"}]}");
        ArrayList<FrameModelClass> suits = Utils.AddCasualSuiteToArrayList();
        assertEquals(34, suits.size());
        assertEquals("http://images.example/myImage101/b.png", suits.get(33).getFullPath());
        assertEquals(0, suits.get(33).getIntFrameImageID());
    }
}
