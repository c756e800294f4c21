/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, along with shared constant
 * values. Retrofit builds the implementation at runtime. Each method's annotation gives the HTTP
 * verb and a path resolved against the Retrofit instance's base URL, and the declared return type
 * tells the configured converter what to parse the response JSON into. Most methods take a
 * RequestBody that is already built, so the caller fixes its encoding and content type. The calls
 * share no state: each returned Observable is cold and, with the RxJava call adapter, makes its
 * request when subscribed, so callers choose threading and disposal.
 */
package com.video.pets.service;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.http.BaseResponse;
import com.video.pets.action.model.ActionGroupBean;
import com.video.pets.action.model.HotTopicBean;
import com.video.pets.action.model.TopicHegemonyBean;
import com.video.pets.coinearn.model.AccountDetail;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.coinearn.model.InvitationInfo;
import com.video.pets.coinearn.model.NewDeviceBean;
import com.video.pets.coinearn.model.NewUserBean;
import com.video.pets.coinearn.model.SignInfoResponse;
import com.video.pets.coinearn.model.TaskListResponseV1;
import com.video.pets.coinearn.model.TaskRewardList;
import com.video.pets.coinearn.model.WithDrawHistoryBean;
import com.video.pets.coinearn.model.WithdrawalConfig;
import com.video.pets.coinearn.model.WithdrawalResponse;
import com.video.pets.comm.bean.AccountGiveInfoBean;
import com.video.pets.comm.bean.ConfigDomainBean;
import com.video.pets.comm.bean.FollowedBean;
import com.video.pets.comm.bean.OssBean;
import com.video.pets.comm.bean.PicConfigBean;
import com.video.pets.login.model.LoginBean;
import com.video.pets.login.model.SelectClassifyBean;
import com.video.pets.login.model.SplashAdBean;
import com.video.pets.main.model.CategoryListBean;
import com.video.pets.main.model.CommentAddBean;
import com.video.pets.main.model.CommentCountBean;
import com.video.pets.main.model.CommentListBean;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.main.model.FollowCommListBean;
import com.video.pets.main.model.FrequentQustionItem;
import com.video.pets.main.model.LoginNewBean;
import com.video.pets.main.model.QuestionBean;
import com.video.pets.main.model.Topic;
import com.video.pets.main.model.TopicCategoryListBean;
import com.video.pets.main.model.TopicLabel;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.model.VideoContentBean;
import com.video.pets.main.model.VideoListBean;
import com.video.pets.main.model.VideoPageListBean;
import com.video.pets.main.model.VideoPlayBean;
import com.video.pets.message.model.MessageListBean;
import com.video.pets.message.model.MessageUnCountBean;
import com.video.pets.my.model.CommVideoListBean;
import com.video.pets.my.model.ExperienceOfficerBean;
import com.video.pets.my.model.FollowListBean;
import com.video.pets.my.model.ProductionListBean;
import com.video.pets.my.model.ReportListBean;
import com.video.pets.my.model.UserInfoBean;
import com.video.pets.pets.model.AddTagBean;
import com.video.pets.pets.model.PetsDetailBean;
import com.video.pets.pets.model.PetsListBean;
import com.video.pets.pets.model.PetsTypeListBean;
import com.video.pets.pets.model.TagListBean;
import com.video.pets.search.model.HotSearchbean;
import com.video.pets.search.model.SearchAllBean;
import com.video.pets.search.model.SearchAutoCompleteBean;
import com.video.pets.search.model.SearchHistoryBean;
import com.video.pets.search.model.SearchHotItemInfo;
import com.video.pets.search.model.SearchHotTopicBean;
import com.video.pets.search.model.SearchNewHistoryBean;
import com.video.pets.search.model.SearchPetsListBean;
import com.video.pets.search.model.SearchUserBean;
import com.video.pets.search.model.SearchVideoBean;
import com.video.pets.togethersee.model.MovieWrapBean;
import com.video.pets.togethersee.model.ProfileOptionsBean;
import com.video.pets.upload.model.UploadData;
import com.video.pets.utils.aliyunoss.OssInfoBean;
import com.video.pets.video.model.VideoContentInfoBean;
import com.video.pets.video.model.VideoSubList;
import com.video.pets.video.model.VideoTypeList;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every method returns io.reactivex.Observable of a model type, so the Retrofit builder must have
 * an RxJava call adapter and a response converter registered, or calling a method fails. Paths
 * have no leading slash, so they are appended to the base URL's path instead of replacing it.
 */
public interface ApiService {
    /**
     * Interface fields are implicitly public static final. These two int values, 1 and 2, are
     * distinct, so they work as switch labels and can be compared with ==.
     */
    int SHOW_QUESTION_TYPE = 1;
    int SHOW_RECOMMEND_TYPE = 2;

    /**
     * These codes are Strings, not numbers, so they must be compared with equals(). Comparing by
     * reference, or against an int 10, does not match reliably.
     */
    String DOG_TYPE = "10";
    String CAT_TYPE = "20";
    String OTHER_TYPE = "30";


    /**
     * Three distinct String codes, "1" to "3". Like the type codes above they need equals(), and
     * no method signature here takes them directly.
     */
    String FEED_BACK_REDUCE_TYPE = "1";
    String FEED_BACK_BAD_TYPE = "2";
    String FEED_BACK_LIKE_TYPE = "3";

    /**
     * Holds the literal text "changeToken", spelled the same as the identifier in camel case.
     * Renaming the constant keeps the value, but editing the string changes what every user of it
     * gets.
     */
    String CHANGETOKEN = "changeToken";

    /**
     * Key-name strings such as "countryCode" or "openId". The methods below receive only finished
     * RequestBody objects, so these names matter only where those bodies are assembled. A literal
     * typed there instead of the constant would not be caught at compile time.
     */
    String COUNTRY_CODE = "countryCode";
    String PHONE_NO = "phoneNo";
    String PASSWORD = "password";
    String CODE = "code";
    String OPENID = "openId";
    String TIME = "time";
    String SIGN = "sign";
    String FORCE = "force";
    String REFRESHTOKEN = "refreshToken";


    /**
     * 获取oss token
     */
    @POST("user/oss_token")
    Observable<OssBean> getOssToken(@Body RequestBody body);

    /**
     * 获取oss信息
     */
    @POST("user/oss_info")
    Observable<OssInfoBean> getOssInfo(@Body RequestBody body);

    /**
     * 获取用户基本信息
     */
    @POST("user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Body RequestBody body);

    /**
     * 个人设置
     */
    @POST("user/update/user_info")
    Observable<UploadData> getUserUpdateUserInfo(@Body RequestBody body);

    /**
     * 登出接口
     */
    @POST("user/loginOut")
    Observable<BaseBean> getUserLoginOut(@Body RequestBody body);

    /**
     * 视频反馈
     */
    @POST("feed_back/add")
    Observable<BaseResponse<Object>> getFeedBackAdd(@Body RequestBody body);


    /**
     * 获取评论默认内容
     */
    @POST("comment/getDefaultContent")
    Observable<BaseResponse<String>> getCommentDefaultContent(@Body RequestBody body);

    /**
     * 查询评论数目
     */
    @POST("comment/count")
    Observable<CommentCountBean> getVideoCommentCount(@Body RequestBody body);


    /**
     * 获取评论列表
     */
    @POST("comment/list")
    Observable<CommentListBean> getVideoCommentList(@Body RequestBody body);


    /**
     * 获取所有评论列表
     */
    @POST("comment/list_comment")
    Observable<CommentListBean> getVideoAllCommentList(@Body RequestBody body);


    /**
     * 获取子评论列表
     */
    @POST("comment/list_sub_comment")
    Observable<CommentListBean> getVideoSubCommentList(@Body RequestBody body);


    /**
     * 获取视频类型列表
     */
    @POST("video/type_list")
    Observable<BaseResponse<List<VideoTypeList>>> getVideoTypeList(@Body RequestBody body);

    /**
     * Same body type and same BaseResponse<VideoListBean> result as getVideoRec below; only the
     * path differs, so code that handles one result handles the other.
     */
    @POST("video/list")
    Observable<BaseResponse<VideoListBean>> getVideoList(@Body RequestBody body);

    /**
     * Parses into the same BaseResponse<VideoListBean> as video/list, so both paths must answer
     * with the same JSON structure for the converter to succeed.
     */
    @POST("video/rec")
    Observable<BaseResponse<VideoListBean>> getVideoRec(@Body RequestBody body);

    /**
     * 删除评论
     */
    @POST("comment/del")
    Observable<BaseBean> getVideoCommentDelete(@Body RequestBody body);

    /**
     * 评论
     */
    @POST("comment/add")
    Observable<CommentAddBean> getVideoCommentAdd(@Body RequestBody body);



    @POST("user/login")
    Observable<BaseResponse<LoginNewBean>> getUserLogin();
    /**
     * 用户搜索
     */
    @POST("user/search")
    Observable<SearchUserBean> getUserSearch(@Body RequestBody body);



    /**
     * 宠物搜索
     */
    @POST("pet/search")
    Observable<SearchPetsListBean> getPetSearch(@Body RequestBody body);

    /**
     * 视频搜索
     */
    @POST("content/search")
    Observable<SearchVideoBean> getContentSearch(@Body RequestBody body);


    /**
     * Records a search-history entry and parses the reply as a BaseBean, not as a typed
     * BaseResponse payload.
     */
    @POST("search/addHistory")
    Observable<BaseBean> getSearchAddHistory(@Body RequestBody body);

    /**
     * Reads from a separate path than the add above. If both requests run at once, this read can
     * come back before the add completes and miss the new entry.
     */
    @POST("search/getHistory")
    Observable<SearchHistoryBean> getSearchHistory(@Body RequestBody body);

    /**
     * A POST with a body under the search/ prefix. It is a separate request from the GET
     * search/history-clear declared further down, which takes no body.
     */
    @POST("search/clearHistory")
    Observable<BaseBean> getSearchClearHistory(@Body RequestBody body);

    /**
     * 热门搜索
     */
    @POST("search/hotSearch")
    Observable<HotSearchbean> getSearchHotSearch(@Body RequestBody body);

    /**
     * 搜索 联想词
     */
    @POST("search/autoComplete")
    Observable<SearchAutoCompleteBean> getSearchAutoComplete(@Body RequestBody body);


    /**
     * 搜索
     */
    @POST("search/")
    Observable<BaseResponse<SearchAllBean>> getSearchAll(@Body RequestBody body);

    /**
     * 查询用户信息
     */
    @POST("account/detail")
    Observable<BaseResponse<AccountDetail>> getAccountDetail(@Body RequestBody body);


    /**
     * getWithdrawHistory and getWithdrawalList declare the same path, body type and result type,
     * so they issue identical requests. A later change to one's path or return type is not
     * mirrored in the other.
     */
    @POST("withdrawal/list")
    Observable<BaseResponse<WithDrawHistoryBean>> getWithdrawHistory(@Body RequestBody body);

    @POST("withdrawal/list")
    Observable<BaseResponse<WithDrawHistoryBean>> getWithdrawalList(@Body RequestBody body);

    /**
     * Parses a BaseBean, whereas withdrawalApply below posts to withdrawal/v1/apply and parses
     * BaseResponse<WithdrawalResponse>. Choosing one decides which result shape the caller must
     * handle.
     */
    @POST("withdrawal/apply")
    Observable<BaseBean> getWithdrawalApply(@Body RequestBody body);

    /**
     * Posts to sign/v1/add and reads the payload as a String inside BaseResponse. getSignInfo uses
     * the same v1 prefix for its read.
     */
    @POST("sign/v1/add")
    Observable<BaseResponse<String>> sign(@Body RequestBody body);


    @POST("sign/v1/info")
    Observable<BaseResponse<SignInfoResponse>> getSignInfo(@Body RequestBody body);


    /**
     * Both withdrawal config reads return BaseResponse<WithdrawalConfig>, so one consumer can
     * accept either. They differ only in path: config/info versus config/quick/info.
     */
    @POST("withdrawal/config/info")
    Observable<BaseResponse<WithdrawalConfig>> withdrawalConfig(@Body RequestBody body);

    @POST("withdrawal/config/quick/info")
    Observable<BaseResponse<WithdrawalConfig>> withdrawalQuickConfig(@Body RequestBody body);
    /**
     * 提现v2
     */
    @POST("withdrawal/v1/apply")
    Observable<BaseResponse<WithdrawalResponse>> withdrawalApply(@Body RequestBody body);

    /**
     * Unlike the wrapped calls, InvitationInfo is the top-level parse target, so that class itself
     * must match the server's whole JSON reply.
     */
    @POST("user/inviter")
    Observable<InvitationInfo> inviter(@Body RequestBody body);

    /**
     * addInviteCode and getUserInviteCodeAdd are identical declarations for user/invite_code/add,
     * and either one sends the same request.
     */
    @POST("user/invite_code/add")
    Observable<BaseBean> addInviteCode(@Body RequestBody body);

    @POST("user/invite_code/add")
    Observable<BaseBean> getUserInviteCodeAdd(@Body RequestBody body);


    /**
     * The generic type names ArrayList rather than List, so the converter builds an ArrayList.
     * Callers can then use ArrayList methods on the payload without casting.
     */
    @POST("task/v1/list")
    Observable<BaseResponse<ArrayList<TaskListResponseV1>>> getTaskList(@Body RequestBody body);

    /**
     * The reward list is parsed into BaseResponse<TaskRewardList>. It is independent of
     * getTaskList, and no state or call order links the two.
     */
    @POST("task/reward/list")
    Observable<BaseResponse<TaskRewardList>> getTaskRewardList(@Body RequestBody body);

    /**
     * Returns NewUserBean unwrapped. getDeviceIsNew, near the end, targets user/device/is_new and
     * wraps NewDeviceBean in BaseResponse, so the two device queries are parsed differently.
     */
    @POST("user/device/is_award")
    Observable<NewUserBean> getUserDeviceIsAward(@Body RequestBody body);

    /**
     * 添加交互行为接口
     */
    @POST("transmit/add")
    Observable<BaseBean> getTransmitAdd(@Body RequestBody body);


    /**
     * Parses only a BaseBean. The three category/list/by_type methods that follow post to one path
     * but parse the reply into ActionGroupBean twice and HotTopicBean once, so the chosen method
     * alone decides the result class.
     */
    @POST("interest/add")
    Observable<BaseBean> getInterestAdd(@Body RequestBody body);
    /**
     * 个人首页主题标签
     */
    @POST("category/list/by_type")
    Observable<ActionGroupBean> getHomeTopic(@Body RequestBody body);

    /**
     * 动作分类接口
     */
    @POST("category/list/by_type")
    Observable<ActionGroupBean> getActionGroup(@Body RequestBody body);


    /**
     * 动作分类接口 热门话题
     */
    @POST("category/list/by_type")
    Observable<HotTopicBean> getActionHotTopic(@Body RequestBody body);

    /**
     * 获取主题列表
     */
    @POST("category/list")
    Observable<CategoryListBean> getCategoryList(@Body RequestBody body);

    /**
     * 获取主题基本信息
     */
    @POST("topic/detail")
    Observable<BaseResponse<Topic>> getTopicDetail(@Body RequestBody body);

    /**
     * 选择视频分类
     */
    @POST("category/category_list")
    Observable<SelectClassifyBean> getSelectCategoryList(@Body RequestBody body);


    /**
     * 动作主题喜欢
     */
    @POST("action/video-like")
    Observable<BaseResponse<Object>> getVideoLike(@Body RequestBody body);

    /**
     * 动作主题取消喜欢
     */
    @POST("action/video-like-cancel")
    Observable<BaseResponse<Object>> getVideoLikeCancel(@Body RequestBody body);

    /**
     * 动作主题分享
     */
    @POST("action/video-share")
    Observable<BaseResponse<Object>> getVideoShare(@Body RequestBody body);

    /**
     * 动作主题关注
     */
    @POST("action/topic-follow")
    Observable<BaseResponse<Object>> getTopicFollow(@Body RequestBody body);

    /**
     * 动作主题取消关注
     */
    @POST("action/topic-follow-cancel")
    Observable<BaseResponse<Object>> getTopicFollowCancel(@Body RequestBody body);


    /**
     * 动作主题视频播放接口
     */
    @POST("action/video-play")
    Observable<BaseResponse<VideoPlayBean>> getVideoPlay(@Body RequestBody body);
    
    
    /**
     * 添加浏览记录
     */
    @POST("view/add")
    Observable<BaseResponse<Object>> getViewAdd(@Body RequestBody body);

    /**
     * 视频评分
     */
    @POST("likes/add")
    Observable<BaseBean> getlikesAdd(@Body RequestBody body);

    /**
     * 取消视频评分
     */
    @POST("likes/cancel")
    Observable<BaseBean> getlikesCancel(@Body RequestBody body);

    /**
     * 获取关注用户的动态
     */
    @POST("content/user/resource/list")
    Observable<CommVideoListBean> getResourceList(@Body RequestBody body);

    /**
     * Shares CommVideoListBean with getResourceList above, so the same handling code can consume
     * both lists.
     */
    @POST("content/like/list")
    Observable<CommVideoListBean> getContentLikeList(@Body RequestBody body);

    /**
     * The payload is a List<VideoBean>, the same element type as getContentSquareList,
     * getExploreTodayRecommend and getContentList, so one list handler fits all four.
     */
    @POST("content/favorite")
    Observable<BaseResponse<List<VideoBean>>> getContentFavorite(@Body RequestBody body);

    /**
     * 查询用户作品
     */
    @POST("content/user/list")
    Observable<ProductionListBean> getContentUserList(@Body RequestBody body);

    /**
     * 查询点赞记录
     */
    @POST("content/get_like/list")
    Observable<FollowListBean> getLikeList(@Body RequestBody body);

    /**
     * 关注用户
     */
    @POST("follow/add")
    Observable<FollowedBean> getFollowAdd(@Body RequestBody body);

    /**
     * 取消关注用户
     */
    @POST("follow/cancel")
    Observable<BaseBean> getFollowCancel(@Body RequestBody body);

    /**
     * 粉丝列表
     */
    @POST("follow/followers")
    Observable<FollowListBean> getFollowFollowers(@Body RequestBody body);

    /**
     * 关注列表
     */
    @POST("follow/followings")
    Observable<FollowListBean> getFollowFollowings(@Body RequestBody body);



    /**
     * 获取举报的备选项
     */
    @POST("report/category_list")
    Observable<ReportListBean> getReportCategoryList(@Body RequestBody body);

    /**
     * 添加宠物
     */
    @POST("pet/add")
    Observable<BaseBean> getPetAdd(@Body RequestBody body);

    /**
     * 删除宠物
     */
    @POST("pet/del")
    Observable<BaseBean> getPetDel(@Body RequestBody body);

    /**
     * 更新宠物
     */
    @POST("pet/update")
    Observable<BaseBean> getPetupdate(@Body RequestBody body);

    /**
     * 查询宠物
     */
    @POST("pet/detail")
    Observable<PetsDetailBean> getPetDetail(@Body RequestBody body);

    /**
     * 查询用户的宠物列表
     */
    @POST("pet/list/by_user")
    Observable<PetsListBean> getPetListByUser(@Body RequestBody body);




    /**
     * 用户举报
     */
    @POST("report/add")
    Observable<BaseBean> getReportAdd(@Body RequestBody body);

    /**
     * 用户投稿
     */
    @POST("content/add")
    Observable<BaseBean> getContentAdd(@Body RequestBody body);

    /**
     * 发布投稿
     */
    @POST("content/add")
    Observable<BaseBean> publishContent(@Body RequestBody body);


    /**
     * 用户删除投稿
     */
    @POST("content/del")
    Observable<BaseBean> getContentDel(@Body RequestBody body);

    /**
     * 上传素材接口
     */
    @Multipart
    @POST("content/upload")
    Observable<UploadData> getContentUpload(@Part MultipartBody.Part file);

    /**
     * Mirrors getVideoTypeList: same body and same BaseResponse<List<VideoTypeList>> result, but
     * the path is video/queryTypeList instead of video/type_list.
     */
    @POST("video/queryTypeList")
    Observable<BaseResponse<List<VideoTypeList>>> queryTypeList(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("content/pet/list")
    Observable<VideoPageListBean> getContentPetList(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("content/same_title")
    Observable<BaseResponse<VideoSubList>> getContentSameTitle(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("content/same_titleV2_1")
    Observable<BaseResponse<VideoSubList>> getWantListVideoList(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("content/queryResourceByStar")
    Observable<BaseResponse<VideoSubList>> getExploreStarVideoList(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("label/queryResourceByLabel")
    Observable<BaseResponse<VideoSubList>> getExploreTopicVideoList(@Body RequestBody body);

    /**
     * 查询配置
     */
    @POST("pic_config/list")
    Observable<PicConfigBean> getPicConfigList(@Body RequestBody body);

    /**
     * Both pet-breed calls parse into PetsTypeListBean, so a consumer can fill from either path
     * without changing how it reads the result.
     */
    @POST("category/list/pet_breed")
    Observable<PetsTypeListBean> getCategoryListPetBreed(@Body RequestBody body);

    @POST("category/recommend/pet_breed")
    Observable<PetsTypeListBean> getCategoryRecommendPetBreed(@Body RequestBody body);
    /**
     * 查询视频
     */
    @POST("content/sub/list")
    Observable<BaseResponse<VideoSubList>> getContentSubList(@Body RequestBody body);
    /**
     * 查询视频
     */
    @POST("content/square/list")
    Observable<BaseResponse<List<VideoBean>>> getContentSquareList(@Body RequestBody body);
    /**
     * 查询视频
     */
    @POST("content/today_recommend")
    Observable<BaseResponse<List<VideoBean>>> getExploreTodayRecommend(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("content/category/resource")
    Observable<VideoPageListBean> getContentCategoryResource(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("content/relation")
    Observable<BaseResponse<VideoSubList>> getContentRelation(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("content/list")
    Observable<BaseResponse<List<VideoBean>>> getContentList(@Body RequestBody body);
    /**
     * The result is a String payload, as with getCommentDefaultContent, rather than a comment
     * bean.
     */
    @POST("sys_comment/generate")
    Observable<BaseResponse<String>> getSysCommentGenerate(@Body RequestBody body);



    /**
     * Two detail reads: content/videoDetail wraps VideoContentInfoBean in BaseResponse, while
     * content/detail below returns VideoContentBean unwrapped. The classes differ, so the results
     * are not interchangeable.
     */
    @POST("content/videoDetail")
    Observable<BaseResponse<VideoContentInfoBean>> getContentVideoDetail(@Body RequestBody body);

    @POST("content/detail")
    Observable<VideoContentBean> getVideoContentDetail(@Body RequestBody body);

    /**
     * 查询视频(联动)
     */
    @POST("content/next")
    Observable<BaseResponse<VideoBean>> getContentNext(@Body RequestBody body);
    /**
     * 查询视频
     */
    @POST("content/hot")
    Observable<VideoPageListBean> getHotVideos(@Body RequestBody body);
    /**
     * 查询视频
     */
    @POST("content/topic/latest")
    Observable<VideoPageListBean> getTopicLatest(@Body RequestBody body);
    /**
     * 查询视频
     */
    @POST("content/topic/hot")
    Observable<VideoPageListBean> getTopicHot(@Body RequestBody body);

    /**
     * 热门话题
     */
    @POST("content/topics/hot")
    Observable<SearchHotTopicBean> getContentTopicsHot(@Body RequestBody body);
    /**
     * 搜索话题
     */
    @POST("content/topic/search")
    Observable<SearchHotTopicBean> getContentTopicSearch(@Body RequestBody body);

    /**
     * 查询视频
     */
    @POST("content/topic/hegemony")
    Observable<TopicHegemonyBean> getTopicHegemony(@Body RequestBody body);




    /**
     * 上传用户配置
     */
    @POST("options/answer")
    Observable<BaseResponse<Object>> getOptionsAnswer(@Body RequestBody body);

    /**
     * 是否弹窗调查问卷
     */
    @POST("options/is_eject")
    Observable<BaseResponse<Boolean>> getOptionsIsEject(@Body RequestBody body);

    /**
     * 上传用户跳过配置
     */
    @POST("options/skip")
    Observable<BaseResponse<Boolean>> getOptionsSkip(@Body RequestBody body);

    /**
     * options/eject and options/is_eject both yield BaseResponse<Boolean>. A Boolean payload may
     * be null when the value is absent, and unboxing it to boolean without a check throws
     * NullPointerException.
     */
    @POST("options/eject")
    Observable<BaseResponse<Boolean>> getOptionsEject(@Body RequestBody body);

    /**
     * Each QuestionBean has the nested ModelListBean type, which is the element type that the
     * interest_recommend and interest_choices calls below return directly.
     */
    @POST("options/list")
    Observable<BaseResponse<List<QuestionBean>>> getOptionsList(@Body RequestBody body);

    /**
     * 查询广告
     */
    @POST("ad/getBootAd")
    Observable<BaseResponse<SplashAdBean>> getSplashAd(@Body RequestBody body);

    /**
     * 查询关注的视频
     */
    @POST("content/follow/list")
    Observable<BaseResponse<VideoSubList>> getContentFollowList(@Body RequestBody body);

    /**
     * 查询兴趣推荐
     */
    @POST("options/interest_recommend")
    Observable<BaseResponse<List<QuestionBean.ModelListBean>>> getOptionsInterestRecommend(@Body RequestBody body);

    /**
     * 查询兴趣选项
     */
    @POST("options/interest_choices")
    Observable<BaseResponse<List<QuestionBean.ModelListBean>>> getOptionsInterestChoices(@Body RequestBody body);

    /**
     * Star results come inside FollowCommListBean, while getHotStarList returns a bare
     * List<FollowCommItem>. The item class is shared, so the single item from getStarById fits the
     * same handling.
     */
    @POST("star/list")
    Observable<BaseResponse<FollowCommListBean>> getStarList(@Body RequestBody body);

    /**
     * Has no parameter, so Retrofit sends the POST with an empty body.
     */
    @POST("star/hot_list")
    Observable<BaseResponse<List<FollowCommItem>>> getHotStarList();

    @POST("star/getVideoStarById")
    Observable<BaseResponse<FollowCommItem>> getStarById(@Body RequestBody body);


    /**
     * 查询回答的问题
     */
    @POST("options/match_answer")
    Observable<BaseResponse<String>> getMatchAnswer(@Body RequestBody body);
    /**
     * 查询匹配的问题列表
     */
    @POST("options/match_list")
    Observable<BaseResponse<ProfileOptionsBean>> getProfileOptionsMatchList(@Body RequestBody body);
    /**
     * Messages and the unread count below come from separate requests with separate beans. The
     * count is not derived from the list, and the two can disagree when fetched at different
     * moments.
     */
    @POST("message/list")
    Observable<BaseResponse<MessageListBean>> getMessageList(@Body RequestBody body);

    @POST("message/un_count")
    Observable<BaseResponse<MessageUnCountBean>> getMessageUnCount(@Body RequestBody body);




    /**
     * TopicCategoryListBean is a different class from the Topic returned by getTopicDetail, so
     * list entries and detail records are parsed into separate models.
     */
    @POST("topic/list")
    Observable<BaseResponse<TopicCategoryListBean>> getNewTopicList(@Body RequestBody body);

    @POST("config/queryExperienceOfficer")
    Observable<BaseResponse<ExperienceOfficerBean>> queryExperienceOfficer(@Body RequestBody body);

    /**
     * The payload is a plain list of Strings with no bean describing each entry, so what an entry
     * means is settled entirely by its callers.
     */
    @POST("emoticon/list")
    Observable<BaseResponse<List<String>>> getEmoticonList(@Body RequestBody body);

    @POST("options/interest_edit")
    Observable<BaseResponse<Object>> getOptionsInterestEdit(@Body RequestBody body);

    /**
     * play/list and movie/queryMovieResource both parse into BaseResponse<MovieWrapBean>, so their
     * results share one model.
     */
    @POST("play/list")
    Observable<BaseResponse<MovieWrapBean>> queryPlayList(@Body RequestBody body);

    /**
     * The Integer payload may be null when absent, and unboxing it to int without a check throws
     * NullPointerException.
     */
    @POST("play/add")
    Observable<BaseResponse<Integer>> queryPlayAdd(@Body RequestBody body);

    @POST("movie/queryMovieResource")
    Observable<BaseResponse<MovieWrapBean>> queryMovieResource(@Body RequestBody body);

    /**
     * label/queryLabel reuses the star list's FollowCommListBean, and queryLabelById reuses
     * FollowCommItem, so labels and stars are parsed into the same classes.
     */
    @POST("label/queryLabel")
    Observable<BaseResponse<FollowCommListBean>> getTopicList(@Body RequestBody body);

    @POST("label/queryLabelById")
    Observable<BaseResponse<FollowCommItem>> getMovieById(@Body RequestBody body);

    @GET("topic/label-list")
    Observable<BaseResponse<List<TopicLabel>>> getTopicLabelList();

    @POST("wish/doWish")
    Observable<BaseResponse<Boolean>> getDoWish(@Body RequestBody body);

    @POST("wish/getVideoModelByVideoNameId")
    Observable<BaseResponse<FollowCommItem>> getVideoId(@Body RequestBody body);

    /**
     * A GET that takes no arguments and parses SearchNewHistoryBean inside BaseResponse. It uses a
     * different path and result type from the POST getSearchHistory.
     */
    @GET("search/history")
    Observable<BaseResponse<SearchNewHistoryBean>> getSearchNewHistory();

    /**
     * A bodyless GET that is a separate request from the POST search/clearHistory declared
     * earlier.
     */
    @GET("search/history-clear")
    Observable<BaseResponse<Object>> getSearchHistoryClear();

    /**
     * Parses a BaseBean. getSearchSubsIsAdd next returns a Boolean payload that may be null, so
     * callers need a null check before unboxing it.
     */
    @POST("search_subs/add")
    Observable<BaseBean> addSearchSubs(@Body RequestBody body);

    @POST("search_subs/is_add")
    Observable<BaseResponse<Boolean>> getSearchSubsIsAdd(@Body RequestBody body);


    /**
     * Both search_hot calls take no parameter and post an empty body. The list items are
     * SearchHotItemInfo, not the HotSearchbean that search/hotSearch returns.
     */
    @POST("search_hot/list")
    Observable<BaseResponse<List<SearchHotItemInfo>>> getSearchHotList();


    @POST("search_hot/blank")
    Observable<BaseResponse<String>> getSearchBlank();

    /**
     * These account writes parse only a BaseBean. getAccountGiveInfo, right after, reads its
     * AccountGiveInfoBean unwrapped rather than inside BaseResponse.
     */
    @POST("account/give/coins")
    Observable<BaseBean> getAccountGiveCoins(@Body RequestBody body);

    @POST("account/give/info")
    Observable<AccountGiveInfoBean> getAccountGiveInfo(@Body RequestBody body);

    @POST("account/exchange")
    Observable<BaseBean> exchange(@Body RequestBody body);

    @POST("account/set/wechat")
    Observable<BaseBean> getAccountSetWechat(@Body RequestBody body);

    @POST("activity/config/detail")
    Observable<BaseResponse<ActivityConfigDetailBean>> getActivityConfigDetail(@Body RequestBody body);

    @POST("user/device/is_new")
    Observable<BaseResponse<NewDeviceBean>> getDeviceIsNew(@Body RequestBody body);

    /**
     * The character calls parse three different shapes under one prefix: del gives a BaseBean, add
     * gives an AddTagBean and character_list gives a TagListBean.
     */
    @POST("character/del")
    Observable<BaseBean> getCharacterDel(@Body RequestBody body);

    @POST("character/add")
    Observable<AddTagBean> getCharacterAdd(@Body RequestBody body);

    @POST("character/character_list")
    Observable<TagListBean> getCharacterList(@Body RequestBody body);

    /**
     * ConfigDomainBean is the top-level parse target, with no BaseResponse wrapper, so its class
     * must match the whole reply.
     */
    @POST("config/domain")
    Observable<ConfigDomainBean> getConfigDomain(@Body RequestBody body);

    /**
     * Returns LoginBean, a different class from the LoginNewBean that getUserLogin yields, so
     * results from the two login paths are handled separately.
     */
    @POST("user/wechat/login")
    Observable<LoginBean> getUserWechatLogin(@Body RequestBody body);

    /**
     * The payload is a List<FrequentQustionItem> inside BaseResponse, read from the
     * config/queryfaqConfig path.
     */
    @POST("config/queryfaqConfig")
    Observable<BaseResponse<List<FrequentQustionItem>>> getFreqQuestion(@Body RequestBody body);
}
