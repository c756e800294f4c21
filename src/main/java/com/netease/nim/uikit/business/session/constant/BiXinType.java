/*
 * String status codes telling whether bixin has already been done or not yet.
 */
package com.netease.nim.uikit.business.session.constant;

public interface BiXinType {

    String BiXinTypeALready = "10";  //已经比心
    String BiXinTypeNormal = "20";   //未比心

}
