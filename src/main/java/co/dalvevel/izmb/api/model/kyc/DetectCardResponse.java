package co.dalvevel.izmb.api.model.kyc;

import co.dalvevel.izmb.model.BasicResponse;

/**
 * Where the national card was found in the uploaded image: the rectangle's left (x), top (y),
 * width (w) and height (h), in pixels of that image.
 */
public class DetectCardResponse extends BasicResponse {

    private int x;
    private int y;
    private int w;
    private int h;

    public int getH() {
        return h;
    }

    public int getW() {
        return w;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
