/*
 * Stand-in for MagicIndicator's IMeasurablePagerTitleView (net.lucode.hackware.magicindicator): a
 * title that tells where its content (e.g. the text) lies, in the title row's coordinates.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
