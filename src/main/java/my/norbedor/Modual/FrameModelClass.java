/*
 * Holds a frame image id, a thumbnail id and a relative path that getFullPath turns into a web
 * address. Unlike the other model classes, the constructor takes the frame id first and the
 * thumbnail id second, so swapping the arguments would swap the images.
 */
package my.norbedor.Modual;

public class FrameModelClass {
    int intThumbImageID;
    int intFrameImageID;
    String path="";

    public FrameModelClass(int intFrameImageID, int intThumbImageID) {

        this.intFrameImageID = intFrameImageID;
        this.intThumbImageID = intThumbImageID;
    }

    public int getIntFrameImageID() {
        return intFrameImageID;
    }

    public void setIntFrameImageID(int intFrameImageID) {
        this.intFrameImageID = intFrameImageID;
    }

    public int getIntThumbImageID() {
        return intThumbImageID;
    }

    public void setIntThumbImageID(int intThumbImageID) {
        this.intThumbImageID = intThumbImageID;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public String getPath()
    {
        return path;
    }

    /**
     * Appends path directly to a fixed base address, with no separator or encoding added.
     */
    public String getFullPath() {
        return "http://images.example/myImage101/"+path;
    }
}
