/*
 * Fills an empty list with five objects of the given class built by reflection, setting each
 * String field by keywords in its lower-cased name. A List field is filled by one recursive pass
 * over listClass, which passes no list class, so deeper lists are left unset. Non-empty lists are
 * never touched.
 */
package com.shopping.shenzhen.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 针对接口进行mock
 */

public class MockAgent {

    public final static String photo = "FnA9m2QvhvFWBPqAZx2Dkw5kQgtZ.jpg";

    /**
     * 给类填充假数据
     *
     * @param list
     * @param clazz
     */
    public static <T> void create(List<T> list, Class<?> clazz) {
        // Without a list element class, List fields stay unset.
        create(list, clazz, null);
    }

    /**
     * 给类填充假数据
     *
     * @param list
     * @param clazz
     * @param listClass 仅当clazz中含有List<XXBean>时作为XXBean
     */
    public static <T> void create(List<T> list, Class<?> clazz, Class<?> listClass) {
        //数据不为空
        if (!list.isEmpty()) {
            //不进行修改
            return;
        }
        //创建对象
        for (int j = 0; j < 5; j++) {
            try {
                // Needs an accessible no-argument constructor; any exception drops that object
                // silently, so the list can end up with fewer than five entries.
                T obj = (T) clazz.newInstance();
                for (Field item : clazz.getDeclaredFields()) {
                    item.setAccessible(true);
                    Class<?> itemClass = item.getType();
                    // Image keywords are checked before number keywords, so "iconId" gets the
                    // photo name, "userId" gets "10" and "title" gets plain text; non-String,
                    // non-List fields keep their defaults.
                    String name = item.getName().toLowerCase();//全部转化为小写进行判断
                    if (itemClass == String.class) {
                        //字符串类型
                        if (name.contains("icon") || name.contains("image") || name.contains("img") || name.contains("file")) {
                            //图片
                            item.set(obj, photo);
                        } else if (name.contains("count") || name.contains("money") || name.contains("id") || name.contains("code") || name.contains("no")) {
                            //数字
                            item.set(obj, "10");
                        } else {
                            //普通文本
                            item.set(obj, "娃娃");
                        }
                    } else if (itemClass == List.class && listClass != null) {
                        // Recursive call passes no listClass, so List fields nested inside the
                        // elements stay unset.
                        List<Object> itemList = new ArrayList<>();
                        //填充
                        create(itemList, listClass);
                        item.set(obj, itemList);
                    }
                }
                list.add(obj);
            } catch (Exception e) {
            }
        }
    }

}
