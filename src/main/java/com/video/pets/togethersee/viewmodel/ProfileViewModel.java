/*
 * Sends the app's profile, room, mutual-like, blocking and movie requests, and publishes each
 * reply to a LiveData for the screen to observe. Most request methods put their arguments as
 * strings into a HashMap, pass it through SignUtils.getQueryMap, and turn the result into a
 * JSONObject, then into an OkHttp RequestBody. Each request uses a service obtained from
 * NetWorkRequestClient, passes the call through RxUtils transformers, and subscribes with a
 * ResponseSubscriber. Success stores the reply in the LiveData for that request, and most failures
 * store null, false or 0L so observers still learn the call ended. The LiveData holders are the
 * only shared state; a later reply overwrites the value left by an earlier one.
 */
package com.video.pets.togethersee.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.my.model.BixinBean;
import com.video.pets.my.model.BixinItem;
import com.video.pets.my.model.WantListBean;
import com.video.pets.service.ApiService;
import com.video.pets.togethersee.RoomBean;
import com.video.pets.togethersee.model.MovieResourceModelBean;
import com.video.pets.togethersee.model.MovieResourceUrlBean;
import com.video.pets.togethersee.model.ProfileMovieMatchBean;
import com.video.pets.togethersee.model.ProfileOptionAnswerItem;
import com.video.pets.togethersee.model.ProfileOptionsBean;
import com.video.pets.togethersee.model.RecommendMovieResourceBean;
import com.video.pets.togethersee.model.RoomListBean;
import com.video.pets.togethersee.model.TogetherSeeService;
import com.video.pets.togethersee.model.request.ProfileOptionAnswerQequestBean;
import com.video.pets.togethersee.utils.RoomExceptionType;
import com.video.pets.togethersee.view.activity.TogetherRoomActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileViewModel extends BaseViewModel {
    /**
     * Set from requestProfileOptionsMatchList: the option list on success, null on failure.
     */
    private MutableLiveData<ProfileOptionsBean> profileOptionsBeanMutableLiveData=new MutableLiveData<>();
    /**
     * Set from requestMatchAnswer: the server's String on success, null on failure; it is not
     * touched at all when the answers cannot be serialized.
     */
    private MutableLiveData<String> matchStringMutableLiveData=new MutableLiveData<>();
    /**
     * Set from requestRecommendMovieResource: the recommendation on success, null on failure.
     */
    private MutableLiveData<RecommendMovieResourceBean> recommendMovieResourceBeanMutableLiveData=new MutableLiveData<>();
    /**
     * Set from requestMovieMatchList: one page of matches on success, null on failure.
     */
    private MutableLiveData<ProfileMovieMatchBean> profileMovieMatchListBeanMutableLiveData=new MutableLiveData<>();
    /**
     * Set from requestBixinList with the whole page bean, or null on failure.
     */
    private MutableLiveData<BixinBean> bixinBeanMutableLiveData=new MutableLiveData<>();
    /**
     * Set from requestDoBixin with the item the server returns for the like, or null on failure.
     */
    private MutableLiveData<BixinItem> bixinItemMutableLiveData=new MutableLiveData<>();
    /**
     * Always receives the nowVideoId passed to requestPlayChangeVideo, on success and on failure
     * alike, so it cannot tell the two apart.
     */
    private MutableLiveData<String> playChangeVideoMutableLiveData=new MutableLiveData<>();
    /**
     * Set from requestMovieResource: the resource for the requested id, or null on failure.
     */
    private MutableLiveData<MovieResourceModelBean> movieResourceModelBeanMutableLiveData=new MutableLiveData<>();
    private MutableLiveData<MovieResourceUrlBean> movieResourceUrlBeanMutableLiveData=new MutableLiveData<>();
    /**
     * Set from requestNextRecommendMovieResource: the next recommended movie, or null on failure.
     */
    private MutableLiveData<MovieResourceModelBean> recommendNextMovieMutableLiveData=new MutableLiveData<>();
    //拉黑成功
    private MutableLiveData<Boolean> blackAddMutableLiveData=new MutableLiveData<>();
    //比心
    private MutableLiveData<List<BixinItem>> bixinItemListMutableLiveData=new MutableLiveData<>();

    /**
     * Public and written directly by requestRoomList; it holds null after a failed page request.
     */
    public MutableLiveData<RoomListBean> roomListBeanMutableLiveData=new MutableLiveData<>();

    /**
     * Room id from requestRoomCreate; a failed creation stores 0L, so observers must treat zero as
     * "no room" rather than as an id.
     */
    public MutableLiveData<Long> roomIdMutableLiveData=new MutableLiveData<>();

    /**
     * Set from requestRoomDetail: the room on success, null on failure.
     */
    public MutableLiveData<RoomBean> roomBeanMutableLiveData=new MutableLiveData<>();

    /**
     * Written only by requestRoomJoin when canJoin is false; the server value is passed on
     * unchanged, so it may be null or 0.
     */
    public MutableLiveData<Long> roomJoinBeanMutableLiveData=new MutableLiveData<>();

    /**
     * Set from requestWantList: one page of wishes, or null on failure.
     */
    private MutableLiveData<WantListBean> wantListBeanMutableLiveData=new MutableLiveData<>();
    /**
     * The context goes to BaseViewModel; the request methods later read it back as context for
     * lifecycle binding and, in requestRoomJoin, to start the room screen.
     */
    public ProfileViewModel(Context context) {
        super(context);
    }

    /**
     * Written only by requestVideoAdd calls made with isNeedResult true: true on success, false on
     * failure.
     */
    public MutableLiveData<Boolean> videoAddMutableLiveData =new MutableLiveData<>();

    /**
     * The getters return the holders themselves, not copies, so callers can observe them and can
     * also set values on them.
     */
    public MutableLiveData<ProfileOptionsBean> getProfileOptionsBeanMutableLiveData() {
        return profileOptionsBeanMutableLiveData;
    }

    public MutableLiveData<String> getMatchStringMutableLiveData() {
        return matchStringMutableLiveData;
    }

    /**
     * Receives the ResponseThrowable code of every failed requestRoomJoin, whether or not a toast
     * was shown for that code.
     */
    public MutableLiveData<Integer> roomExceptionMutableLiveData=new MutableLiveData<>();



    public MutableLiveData<RecommendMovieResourceBean> getRecommendMovieResourceBeanMutableLiveData() {
        return recommendMovieResourceBeanMutableLiveData;
    }

    public MutableLiveData<ProfileMovieMatchBean> getProfileMovieMatchListBeanMutableLiveData() {
        return profileMovieMatchListBeanMutableLiveData;
    }

    public MutableLiveData<BixinBean> getBixinBeanMutableLiveData() {
        return bixinBeanMutableLiveData;
    }

    public MutableLiveData<BixinItem> getBixinItemMutableLiveData() {
        return bixinItemMutableLiveData;
    }

    public MutableLiveData<String> getPlayChangeVideoMutableLiveData() {
        return playChangeVideoMutableLiveData;
    }

    public MutableLiveData<MovieResourceModelBean> getMovieResourceModelBeanMutableLiveData() {
        return movieResourceModelBeanMutableLiveData;
    }

    public MutableLiveData<MovieResourceUrlBean> getMovieResourceUrlBeanMutableLiveData() {
        return movieResourceUrlBeanMutableLiveData;
    }

    public MutableLiveData<MovieResourceModelBean> getRecommendNextMovieMutableLiveData() {
        return recommendNextMovieMutableLiveData;
    }

    public MutableLiveData<Boolean> getBlackAddMutableLiveData() {
        return blackAddMutableLiveData;
    }

    public MutableLiveData<List<BixinItem>> getBixinItemListMutableLiveData() {
        return bixinItemListMutableLiveData;
    }

    public MutableLiveData<WantListBean> getWantListBeanMutableLiveData() {
        return wantListBeanMutableLiveData;
    }



    /**
     * Reports a viewed video with its completion value; the reply body is ignored, and the outcome
     * is published only when isNeedResult is true. Example: videoId 42 and completion 80 give the
     * map {"targetId":"42","completion":"80","notes":"1000"} before signing.
     */
    public void requestVideoAdd(long videoId,int completion,boolean isNeedResult){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("targetId",String.valueOf(videoId));
        hashMap.put("completion",String.valueOf(completion));
        // notes is sent as the fixed string "1000" on every call, whatever the arguments are.
        hashMap.put("notes","1000");
        // The plain map is passed through SignUtils.getQueryMap, and the map it returns becomes
        // the JSON body, so the body holds whatever getQueryMap adds to or changes in the fields
        // put in above.
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        // The media type is null, so no content type is attached to the body itself.
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        // Unlike most methods here, this chain has no bindToLifecycle step and applies
        // schedulersTransformer first, before the exception and data transformers.
        NetWorkRequestClient.getInstance().create(ApiService.class).getViewAdd(requestBody).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Object>() {
            @Override
            public void onResult(Object data) {
                // The flag is captured from the method argument, so each call decides separately
                // whether its result reaches videoAddMutableLiveData.
                if(isNeedResult) {
                    videoAddMutableLiveData.setValue(true);
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                if(isNeedResult) {
                    videoAddMutableLiveData.setValue(false);
                }
                // The error is logged even when isNeedResult is false and nothing is published.
                KLog.e(e.message);
            }
        });


    }



    /**
     * Joins a room by id and share command. With canJoin true, a non-zero room id from the server
     * opens TogetherRoomActivity unless the user is already in a room. With canJoin false, the id
     * is only published for the caller to handle.
     */
    public void requestRoomJoin(int joinFlag, long roomId,String shareCommand,boolean canJoin,boolean isShowToast) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("joinType",String.valueOf(joinFlag));
        hashMap.put("roomId",String.valueOf(roomId));
        hashMap.put("shareCommand",shareCommand);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        // The transformers run in the order bindToLifecycle, exceptionTransformer,
        // dataTransformer, schedulersTransformer; the same order is used by most room and profile
        // requests below.
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getRoomJoin(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<Long>() {
                    @Override
                    public void onResult(Long data) {
                        // canJoin selects between navigating here and leaving the decision to an
                        // observer of roomJoinBeanMutableLiveData.
                        if(canJoin) {
                            // A null or zero reply is treated as "no room to enter": with canJoin
                            // true, nothing is opened and nothing is published. Example: reply 0L
                            // does nothing; reply 1234L opens room 1234 if no room is already
                            // open.
                            if (data != null && data != 0) {
                                KLog.e("requestRoomJoin");
                                // inRoomFlag is a static flag on TogetherRoomActivity; when it is
                                // set, the join still went through on the server but no second
                                // room screen is started.
                                if(TogetherRoomActivity.inRoomFlag) {
                                    KLog.e("TogetherRoomActivity 在房间");
                                }else {
                                    TogetherRoomActivity.startActivity(context, data, true,2);
                                }
                            }
                        }else {
                            // The raw reply, including null or 0, is published without the checks
                            // used in the canJoin branch.
                            roomJoinBeanMutableLiveData.setValue(data);
                        }

                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        e.printStackTrace();
                        if(isShowToast) {
                            // With isShowToast, only these three RoomExceptionType codes show the
                            // server message; other codes stay silent.
                            if (e.code == RoomExceptionType.INVITE_COMMAND_NOT_RIGHT || e.code == RoomExceptionType.ROOM_IS_CLOSED || e.code == RoomExceptionType.ROOM_IS_FULL) {
                                ToastUtils.showLong(e.message);
                            }
                        }
                        // The code is published for every failure, so observers also see codes for
                        // which no toast was shown.
                        roomExceptionMutableLiveData.setValue(e.code);
                    }
                });
    }

    /**
     * Fetches one room's details; observers receive the RoomBean, or null when the call fails.
     */
    public void requestRoomDetail(long roomId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("roomId",String.valueOf(roomId));
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getRoomDetail(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<RoomBean>() {
                    @Override
                    public void onResult(RoomBean data) {
                        roomBeanMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        roomBeanMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Creates a room from a raw List of video ids; observers of roomIdMutableLiveData receive the
     * new id, or 0L on failure.
     */
    public void requestRoomCreate(int joinFlag, List videoList) {
        HashMap<String,Object> hashMap = new HashMap<>();
        // JSONArray wraps each list element, so the ids are sent as a JSON array and not as a
        // string.
        JSONArray jsonArray = new JSONArray(videoList);
        // The key here is joinFlag, while requestRoomJoin sends its flag under joinType.
        hashMap.put("joinFlag",String.valueOf(joinFlag));
        hashMap.put("videoIdList",jsonArray);
        // This JSON is built straight from the map without SignUtils.getQueryMap, unlike the other
        // requests in this class, so it holds only the two fields put in above.
        JSONObject jsonObject = new JSONObject(hashMap);

        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getRoomCreate(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<Long>() {
                    @Override
                    public void onResult(Long data) {
                        roomIdMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        // 0L is stored before the toast check, so observers see the failure for
                        // every error code.
                        roomIdMutableLiveData.setValue(0L);
                        // Only these four error codes show the server message as a toast; other
                        // codes are only printed.
                        if(e.code==10200||e.code==10201||e.code==10202||e.code==10203){
                            ToastUtils.showLong(e.message);
                        }
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Requests one page of rooms. Example: requestRoomList(1, 20) sends pageIndex "1" and pageSize
     * "20", and the page, or null on failure, replaces the previous value.
     */
    public void requestRoomList(int pageIndex, int pageSize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageIndex",String.valueOf(pageIndex));
        hashMap.put("pageSize",String.valueOf(pageSize));
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getRoomList(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<RoomListBean>() {
                    @Override
                    public void onResult(RoomListBean data) {
                        roomListBeanMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        roomListBeanMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Requests one page of mutual likes and publishes only the list inside the bean, so observers
     * receive a List and never the BixinBean.
     */
    public void requestQueryMutualBixin(int pageIndex, int pageSize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageIndex",String.valueOf(pageIndex));
        hashMap.put("pageSize",String.valueOf(pageSize));
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getQueryMutualBixin(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<BixinBean>() {
                    @Override
                    public void onResult(BixinBean data) {
                         // A null bean and a failed call both publish null, so observers cannot
                         // tell an empty reply from an error.
                         if(data!=null){
                             bixinItemListMutableLiveData.setValue(data.getList());
                         }else{
                             bixinItemListMutableLiveData.setValue(null);
                         }
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        bixinItemListMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Blocks a user; userId and blankType are sent as given, with no check for null or empty
     * values.
     */
    public void requestBlackAdd(String userId,String blankType) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId",userId);
        hashMap.put("blankType",blankType);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        // This chain skips exceptionTransformer, unlike most requests here, so errors reach
        // onError without passing through that transformer.
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getBlackAdd(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    // Success shows a toast and publishes true; failure publishes false.
                    @Override
                    public void onResult(Object data) {
                        ToastUtils.showLong("屏蔽成功");
                        blackAddMutableLiveData.setValue(true);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        blackAddMutableLiveData.setValue(false);
                        e.printStackTrace();

                    }
                });
    }

    /**
     * Fetches the profile option list; the request carries no arguments of its own.
     */
    public void requestProfileOptionsMatchList() {
        HashMap<String, String> hashMap = new HashMap<>();

        // The map is empty, so the body holds only what SignUtils.getQueryMap returns for an empty
        // map.
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        // This chain has neither bindToLifecycle nor exceptionTransformer; only the data and
        // scheduler transformers are applied.
        NetWorkRequestClient.getInstance().create(ApiService.class).getProfileOptionsMatchList(requestBody).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<ProfileOptionsBean>() {
                    @Override
                    public void onResult(ProfileOptionsBean data) {

                        profileOptionsBeanMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        profileOptionsBeanMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Submits the user's answers, wrapped in a ProfileOptionAnswerQequestBean, as JSON produced by
     * JSONToBeanHandler rather than through SignUtils.getQueryMap.
     */
    public void requestMatchAnswer(List<ProfileOptionAnswerItem> list) {

        ProfileOptionAnswerQequestBean profileOptionAnswerQequestBean = new ProfileOptionAnswerQequestBean();
        profileOptionAnswerQequestBean.setUserOptionAnswerList(list);
        try {
            // The bean is serialized here for the body and serialized again on the next line for
            // the log, so both calls must succeed before the request is sent.
            RequestBody requestBody = RequestBody.create(null, JSONToBeanHandler.toJsonString(profileOptionAnswerQequestBean));
            KLog.e(JSONToBeanHandler.toJsonString(profileOptionAnswerQequestBean));
            // Only reached when both serializations succeed; the reply String, or null on failure,
            // goes to matchStringMutableLiveData.
            NetWorkRequestClient.getInstance().create(ApiService.class).getMatchAnswer(requestBody).compose(RxUtils.bindToLifecycle(context)).
                    compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        public void onResult(String data) {
                            matchStringMutableLiveData.setValue(data);
                        }

                        @Override
                        public void onError(ResponseThrowable e) {
                            matchStringMutableLiveData.setValue(null);
                            e.printStackTrace();
                        }
                    });
        } catch (JSONFormatExcetion jsonFormatExcetion) {
            // A serialization failure is only printed: no request is sent and
            // matchStringMutableLiveData is left unchanged, so an observer waiting for a reply
            // gets none.
            jsonFormatExcetion.printStackTrace();
        }

    }

    /**
     * Asks for a movie recommendation for a room; the long room id is sent as a string under
     * chatRoomId.
     */
    public void requestRecommendMovieResource(long roomId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chatRoomId",String.valueOf(roomId));

        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getRecommendMovieResource(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<RecommendMovieResourceBean>() {
                    @Override
                    public void onResult(RecommendMovieResourceBean data) {
                        recommendMovieResourceBeanMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        // The error is logged and printed, and observers receive null.
                        KLog.e(e.toString());
                        recommendMovieResourceBeanMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Requests one page of movie matches and publishes the page, or null on failure.
     */
    public void requestMovieMatchList(int pageIndex, int pageSize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageIndex",String.valueOf(pageIndex));
        hashMap.put("pageSize",String.valueOf(pageSize));
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getProfileMovieMatchList(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<ProfileMovieMatchBean>() {
                    @Override
                    public void onResult(ProfileMovieMatchBean data) {
                         profileMovieMatchListBeanMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        profileMovieMatchListBeanMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Requests one page of likes and publishes the whole BixinBean, unlike
     * requestQueryMutualBixin, which publishes only its list.
     */
    public void requestBixinList(int pageIndex, int pageSize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageIndex",String.valueOf(pageIndex));
        hashMap.put("pageSize",String.valueOf(pageSize));
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getBixinList(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<BixinBean>() {
                    @Override
                    public void onResult(BixinBean data) {
                        bixinBeanMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        bixinBeanMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Sends a like to another user; the id is sent under targetUserId, and the returned item, or
     * null, goes to bixinItemMutableLiveData.
     */
    public void requestDoBixin(String beiXingUserId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("targetUserId",beiXingUserId);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).doBixin(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<BixinItem>() {
                    @Override
                    public void onResult(BixinItem data) {
                        bixinItemMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        bixinItemMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Tells the server that a room's video changed from oldVideoId to nowVideoId; all three ids
     * are sent as strings unchanged.
     */
    public void requestPlayChangeVideo(String nowVideoId,String oldVideoId,String roomId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("nowVideoId",nowVideoId);
        hashMap.put("oldVideoId",oldVideoId);
        hashMap.put("roomId",roomId);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getPlayChangeVideo(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onResult(Object data) {
                        // The published value is the argument, not anything taken from the reply.
                        playChangeVideoMutableLiveData.setValue(nowVideoId);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        // The failure branch publishes the same nowVideoId, so the local switch
                        // goes ahead even when the server did not record it; the error is only
                        // printed.
                        playChangeVideoMutableLiveData.setValue(nowVideoId);
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Fetches the resource for one movie; the id given as nextVideoId is sent under movieId.
     */
    public void requestMovieResource(String nextVideoId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("movieId",nextVideoId);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getMovieResource(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<MovieResourceModelBean>() {
                    @Override
                    public void onResult(MovieResourceModelBean data) {
                        movieResourceModelBeanMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        movieResourceModelBeanMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Fetches the next recommended movie for a room; the room id is passed as a String under the
     * same chatRoomId key that requestRecommendMovieResource uses.
     */
    public void requestNextRecommendMovieResource(String   roomId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("chatRoomId",roomId);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).getNextRecommendMovieResource(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<MovieResourceModelBean>() {
                    @Override
                    public void onResult(MovieResourceModelBean data) {
                        recommendNextMovieMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        recommendNextMovieMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Requests one page of the user's wish list from queryMyWish and publishes it, or null on
     * failure.
     */
    public void requestWantList(int pageIndex, int pageSize) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageIndex",String.valueOf(pageIndex));
        hashMap.put("pageSize",String.valueOf(pageSize));
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(hashMap));
        RequestBody requestBody = RequestBody.create(null, jsonObject.toString());
        // Uses the same transformer order as the other room requests, so the reply is tied to the
        // context's lifecycle before the data is unwrapped.
        NetWorkRequestClient.getInstance().create(TogetherSeeService.class).queryMyWish(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.dataTransformer()).compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<WantListBean>() {
                    @Override
                    public void onResult(WantListBean data) {
                        wantListBeanMutableLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        wantListBeanMutableLiveData.setValue(null);
                        e.printStackTrace();
                    }
                });
    }
}
