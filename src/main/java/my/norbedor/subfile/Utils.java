/*
 * Builds the lists of drawable resource ids that the rest of the app can pick from: frames with a
 * shared thumbnail, backgrounds, and several plain id lists. Every method allocates a fresh
 * ArrayList per call, so a caller that adds, removes or reorders entries does not change what the
 * next call returns. Only the frame list has a runtime step: when AppUtility reports a connection,
 * it parses a JSON template string and appends one path-only frame per entry after the bundled
 * ones. In every list the order of entries matches the order of the add calls.
 */
package my.norbedor.subfile;

import com.ralvalia.janmashtamiphotosuit.R;

import java.util.ArrayList;

import my.norbedor.Modual.BGModel;
import my.norbedor.Modual.FrameModelClass;
import my.norbedor.MyApplication;
import my.norbedor.utility.AppUtility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Public, static and not final, so any class can reassign it and later readers see the new
     * value.
     */
    public static String DEV_ACC_NAME ="Sample Studio";
    /**
     * Declared final, so unlike the name above it cannot be reassigned at runtime.
     */
    public static final String Privacy_policy = "https://docs.example/privacy-policy";


    /**
     * Returns the 32 bundled frames, f1 through f32, each paired with the same small_image1
     * thumbnail, followed by any frames read from the template JSON; with no connection or no
     * usable JSON the result holds exactly 32 entries.
     */
    public static ArrayList<FrameModelClass> AddCasualSuiteToArrayList() {

        ArrayList<FrameModelClass> arrayListFrameModelClass = new ArrayList<>();
        // One variable is reused for every entry; each add stores the object just built, so
        // reassigning it afterwards does not change earlier elements.
        FrameModelClass mFrameModelClass ;
        mFrameModelClass = new FrameModelClass(R.drawable.f1, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f2, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f3, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f4, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f5, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f6, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f7, R.drawable.small_image1);
        // Two statements share this line: the f7 frame is added and the f8 frame is built, so
        // moving or deleting this line affects both entries.
        arrayListFrameModelClass.add(mFrameModelClass);mFrameModelClass = new FrameModelClass(R.drawable.f8, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f9, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f10, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f11, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f12, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f13, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f14, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f15, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f16, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f17, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f18, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f19, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f20, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f21, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f22, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f23, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f24, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f25, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f26, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f27, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f28, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f29, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f30, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f31, R.drawable.small_image1);
        arrayListFrameModelClass.add(mFrameModelClass);
        mFrameModelClass = new FrameModelClass(R.drawable.f32, R.drawable.small_image1);
        // The bundled part ends here with f32 at index 31, so remote frames begin at index 32.
        arrayListFrameModelClass.add(mFrameModelClass);

        //for dynamic
        AppUtility mAppUtility = new AppUtility(MyApplication.getInstance());
        // Skipped entirely when offline, so no template parsing is attempted and only the bundled
        // frames are returned.
        if (mAppUtility.isConnectingToInternet()) {
            try {
                // If the string from getTemplateJson is not a valid JSON object, the constructor
                // throws JSONException and control goes straight to the catch below, leaving the
                // list at its 32 bundled frames.
                JSONObject object=new JSONObject(mAppUtility.getTemplateJson());
                // The status key must be present and read as the string "true"; a missing key or
                // any other value skips the data array without error.
                if (object.has("status")&& object.getString("status").equals("true")){
                    JSONArray array=object.getJSONArray("data");
                    // Each element of data becomes one frame, in array order; a data array of 3
                    // objects gives a list of 35 entries.
                    for (int i=0;i<array.length();i++){
                        // Both resource ids are zero, so for these entries the image is identified
                        // only by the path set on the next line.
                        FrameModelClass model=new FrameModelClass(0,0);
                        // If an element has no image key, getString throws, the loop stops and the
                        // exception is caught; frames added before that element stay, so a
                        // 3-element array whose third element lacks image yields 34 entries.
                        model.setPath(array.getJSONObject(i).getString("image"));
                        arrayListFrameModelClass.add(model);
                    }
                }
            } catch (JSONException e) {
                // The error is only printed; no exception reaches the caller, who receives the
                // bundled frames plus whatever remote frames were added before the failure.
                e.printStackTrace();
            }
        }

        return arrayListFrameModelClass;
    }




    /**
     * Returns 10 backgrounds, bg_1 to bg_10, and passes the same id for both constructor
     * arguments, so each entry's two ids are always equal.
     */
    public static ArrayList<BGModel> setArraylistforbg() {

        // A new list per call, so callers can change it without affecting other callers.
        ArrayList<BGModel> arrbg = new ArrayList<BGModel>();
        arrbg.add(new BGModel(R.drawable.bg_1, R.drawable.bg_1));
        arrbg.add(new BGModel(R.drawable.bg_2, R.drawable.bg_2));
        arrbg.add(new BGModel(R.drawable.bg_3, R.drawable.bg_3));
        arrbg.add(new BGModel(R.drawable.bg_4, R.drawable.bg_4));
        arrbg.add(new BGModel(R.drawable.bg_5, R.drawable.bg_5));
        arrbg.add(new BGModel(R.drawable.bg_6, R.drawable.bg_6));
        arrbg.add(new BGModel(R.drawable.bg_7, R.drawable.bg_7));
        arrbg.add(new BGModel(R.drawable.bg_8, R.drawable.bg_8));
        arrbg.add(new BGModel(R.drawable.bg_9, R.drawable.bg_9));
        arrbg.add(new BGModel(R.drawable.bg_10, R.drawable.bg_10));

        return arrbg;

    }

    /**
     * Returns 13 ids, frame_1 to frame_13, boxed as Integer; list index i holds frame_(i+1).
     */
    public static ArrayList<Integer> setArraylistForSticker2() {
        ArrayList<Integer> stikerlist2 = new ArrayList<Integer>();
        stikerlist2.add(R.drawable.frame_1);
        stikerlist2.add(R.drawable.frame_2);
        stikerlist2.add(R.drawable.frame_3);
        stikerlist2.add(R.drawable.frame_4);
        stikerlist2.add(R.drawable.frame_5);
        stikerlist2.add(R.drawable.frame_6);
        stikerlist2.add(R.drawable.frame_7);
        stikerlist2.add(R.drawable.frame_8);
        stikerlist2.add(R.drawable.frame_9);
        stikerlist2.add(R.drawable.frame_10);
        stikerlist2.add(R.drawable.frame_11);
        stikerlist2.add(R.drawable.frame_12);
        stikerlist2.add(R.drawable.frame_13);

        return stikerlist2;
    }

    /**
     * Returns 11 ids, st_1 to st_11, in numeric order, so index 0 is st_1 and index 10 is st_11.
     */
    public static ArrayList<Integer> setcapitem() {
        ArrayList<Integer> capModels = new ArrayList<>();
        capModels.add(R.drawable.st_1);
        capModels.add(R.drawable.st_2);
        capModels.add(R.drawable.st_3);
        capModels.add(R.drawable.st_4);
        capModels.add(R.drawable.st_5);
        capModels.add(R.drawable.st_6);
        capModels.add(R.drawable.st_7);
        capModels.add(R.drawable.st_8);
        capModels.add(R.drawable.st_9);
        capModels.add(R.drawable.st_10);
        capModels.add(R.drawable.st_11);

        return capModels;
    }

    /**
     * Returns 11 ids, vac_1 to vac_11, in numeric order; the list name differs from the resource
     * prefix, so match entries by the ids added here.
     */
    public static ArrayList<Integer> sethairlist() {
        ArrayList<Integer> hairModels = new ArrayList<>();
        hairModels.add(R.drawable.vac_1);
        hairModels.add(R.drawable.vac_2);
        hairModels.add(R.drawable.vac_3);
        hairModels.add(R.drawable.vac_4);
        hairModels.add(R.drawable.vac_5);
        hairModels.add(R.drawable.vac_6);
        hairModels.add(R.drawable.vac_7);
        hairModels.add(R.drawable.vac_8);
        hairModels.add(R.drawable.vac_9);
        hairModels.add(R.drawable.vac_10);
        hairModels.add(R.drawable.vac_11);

        return hairModels;
    }
    /**
     * Returns 19 ids, cow_1 to cow_19, the longest of the plain id lists; index 18 is cow_19.
     */
    public static ArrayList<Integer> setmushlist() {
        ArrayList<Integer> mushModels = new ArrayList<>();
        mushModels.add(R.drawable.cow_1);
        mushModels.add(R.drawable.cow_2);
        mushModels.add(R.drawable.cow_3);
        mushModels.add(R.drawable.cow_4);
        mushModels.add(R.drawable.cow_5);
        mushModels.add(R.drawable.cow_6);
        mushModels.add(R.drawable.cow_7);
        mushModels.add(R.drawable.cow_8);
        mushModels.add(R.drawable.cow_9);
        mushModels.add(R.drawable.cow_10);
        mushModels.add(R.drawable.cow_11);
        mushModels.add(R.drawable.cow_12);
        mushModels.add(R.drawable.cow_13);
        mushModels.add(R.drawable.cow_14);
        mushModels.add(R.drawable.cow_15);
        mushModels.add(R.drawable.cow_16);
        mushModels.add(R.drawable.cow_17);
        mushModels.add(R.drawable.cow_18);
        mushModels.add(R.drawable.cow_19);

        return mushModels;
    }

    /**
     * Returns 15 ids, m_1 to m_15, in numeric order; unlike the other lists it returns directly
     * after the last add.
     */
    public static ArrayList<Integer> setbeardlist() {
        ArrayList<Integer> beardModels = new ArrayList<>();
        beardModels.add(R.drawable.m_1);
        beardModels.add(R.drawable.m_2);
        beardModels.add(R.drawable.m_3);
        beardModels.add(R.drawable.m_4);
        beardModels.add(R.drawable.m_5);
        beardModels.add(R.drawable.m_6);
        beardModels.add(R.drawable.m_7);
        beardModels.add(R.drawable.m_8);
        beardModels.add(R.drawable.m_9);
        beardModels.add(R.drawable.m_10);
        beardModels.add(R.drawable.m_11);
        beardModels.add(R.drawable.m_12);
        beardModels.add(R.drawable.m_13);
        beardModels.add(R.drawable.m_14);
        beardModels.add(R.drawable.m_15);
        return beardModels;
    }

    /**
     * Returns 7 ids, h_1 to h_7, the shortest list here, so valid indexes run only from 0 to 6.
     */
    public static ArrayList<Integer> setgogglelist() {
        ArrayList<Integer> goggleModels  = new ArrayList<>();
        goggleModels.add(R.drawable.h_1);
        goggleModels.add(R.drawable.h_2);
        goggleModels.add(R.drawable.h_3);
        goggleModels.add(R.drawable.h_4);
        goggleModels.add(R.drawable.h_5);
        goggleModels.add(R.drawable.h_6);
        goggleModels.add(R.drawable.h_7);

        return goggleModels;
    }

}
