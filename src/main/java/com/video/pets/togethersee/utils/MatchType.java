/*
 * Integer codes telling why matching ended or restarted.
 */
package com.video.pets.togethersee.utils;

public interface MatchType {
    int NoMatching = 1;//没有匹配到用户
    int OtherLeaveMatching = 2;//对方退出匹配
    int ChangeVideoMatching = 3;//挂断重新匹配

}
