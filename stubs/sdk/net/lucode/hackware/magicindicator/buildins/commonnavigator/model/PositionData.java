/*
 * Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator): the horizontal
 * bounds of one title and of its content, in the title row's coordinates.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
