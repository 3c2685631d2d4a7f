/*
 * Marker annotation that tags request bean classes such as LiveInfoReq.
 */
package com.shopping.shenzhen.bean.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Only type declarations may carry it; with no retention given, it stays in class files and cannot
 * be read by reflection at runtime.
 */
@Target(ElementType.TYPE)
public @interface RequestBean {
}
