/*
 * Switches between tab fragments inside one container: each tab view's clicks come here, and the
 * matching fragment is created on first selection or shown again, while every other created
 * fragment is hidden. Fragments are tagged "_" plus the tab view's id, so after the host is
 * recreated the existing ones are found again by tag instead of being added twice. Tabs at indexes
 * 1 to 5 require login, and index 3 only notifies the listener. selectTab drives the same path by
 * index.
 */
package com.shopping.shenzhen.module.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shopping.shenzhen.utils.APPUtils;

/**
 * 用于Fragment和自定义Tab组合Host
 */
public class FragmentHost implements View.OnClickListener {


    /**
     * Parallel to tabViews, fragmentTags and fragmentClasses; an entry stays null until that tab's
     * fragment is found or created.
     */
    Fragment[]  fragments;

    View[]  tabViews;
    private Context context;
    private FragmentManager fragmentManager;
    private final int containerId;
    private String[] fragmentTags;
    private Class<?>[] fragmentClasses;
    private View selectedView;
    private onTabClickListener tabClickListener;
    private int currentTab;

    /**
     * @param host         调用者,只能是FragmentActivity或Fragment
     * @param containerId  切换容器的ID
     * @param fragmentClass 对应Tab的Fragment类
     * @param tabs         对应Tab的View
     */
    public FragmentHost(Object host, int containerId, Class<?>[] fragmentClass, View[] tabs){

        this.containerId = containerId;

        // The arrays are matched by index, so tabs and classes must have the same length. The code
        // below also reads indexes 4 and 5, so at least six tabs are needed.
        if(tabs.length != fragmentClass.length) {
            throw new RuntimeException("FragmentHost");
        }
        if(host instanceof FragmentActivity){
            context = (Context) (host);
            fragmentManager = ((FragmentActivity) host).getSupportFragmentManager();
        }
        else if (host instanceof Fragment){
            Fragment fragment = (Fragment) host;
            context = fragment.getContext();
            fragmentManager = fragment.getChildFragmentManager();
        }
        else {
            throw new RuntimeException("FragmentHost");
        }

        fragmentTags = new String[tabs.length];
        for(int i = 0; i < tabs.length; i++){
            tabs[i].setOnClickListener(this);
            fragmentTags[i] = "_"+tabs[i].getId();
        }

        fragments  = new Fragment[tabs.length];
        tabViews = tabs;
        this.fragmentClasses = fragmentClass;

        for(int i = 0;i < fragmentTags.length; i++){
            fragments[i] = fragmentManager.findFragmentByTag(fragmentTags[i]);
        }
         // The fragment at index 4 is added up front, with no tab selected, so it exists before
         // its tab is first clicked; if the loop above found one from a saved state, it is reused
         // instead.
         FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(fragments[4] == null){
            fragments[4] = Fragment.instantiate(context,fragmentClasses[4].getName(),null);
            transaction.add(containerId,fragments[4],fragmentTags[4]);
        }

        transaction.commitAllowingStateLoss();
    }

    public void autoRefreshHome() {

        if(fragments != null) {
            HomeFragmentNew fragment = (HomeFragmentNew) fragments[0];
            fragment.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {

        // Tab 1~5 需要登录
        if(TextUtils.equals("_"+v.getId(), fragmentTags[1]) || TextUtils.equals("_"+v.getId(), fragmentTags[2]) || TextUtils.equals("_"+v.getId(), fragmentTags[3])|| TextUtils.equals("_"+v.getId(), fragmentTags[4])|| TextUtils.equals("_"+v.getId(), fragmentTags[5])){
            // A failed login check leaves the selection and the visible fragment unchanged, but it
            // resets currentTab to 0.
            if (!APPUtils.checkLogin(context)){
                currentTab = 0;
                return;
            }

            // Tab 3 只通知监听器,不切换页面
            if(TextUtils.equals("_"+v.getId(), fragmentTags[3])){
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(3);
                }
                return;
            }
        }


        // For example, clicking tabViews[2] while tab 0 is selected deactivates tab 0, activates
        // tab 2, adds or shows fragments[2] and hides fragments[0] in one transaction.
        if(selectedView != null){
            selectedView.setActivated(false);
        }
        for (int i = 0; i < tabViews.length; i++) {
            if (v.getId() != tabViews[i].getId()) {
                continue;
            }
            if (null != tabClickListener){
                tabClickListener.onTabClick(i);
            }
            selectedView = v;
            currentTab = i;
            selectedView.setActivated(true);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if(fragments[i] == null){
                fragments[i] = Fragment.instantiate(context,fragmentClasses[i].getName(),null);
                transaction.add(containerId,fragments[i],fragmentTags[i]);
            }
            else{
                transaction.show(fragments[i]);
            }
            for(Fragment f:fragments){
                if(f != null && f != fragments[i]){
                    transaction.hide(f);
                }
            }
            transaction.commitAllowingStateLoss();
            break;
        }

    }

    /**
     * 切换到指定Tab
     */
    public void selectTab(int index){
        // Out-of-range indexes are ignored; valid ones follow the same login and tab 3 rules as a
        // real click.
        if(index < 0 || index >= tabViews.length){
            return;
        }
        onClick(tabViews[index]);
    }
    public int getCurrentTab() {
        return currentTab;
    }


    public void setOnTabClickListener(onTabClickListener listener) {
        this.tabClickListener = listener;
    }

     interface onTabClickListener{
         void onTabClick(int index);
    }

    public int getTabCount() {

        return tabViews.length;
    }
}
