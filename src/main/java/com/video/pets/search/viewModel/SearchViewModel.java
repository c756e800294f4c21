/*
 * Holds the state behind the search screens: each public method builds a request, sends it through
 * ApiService, and puts the reply into one of the MutableLiveData fields that the UI observes. Most
 * requests serialize a HashMap to JSON, passing it through SignUtils.getQueryMap first, and send
 * it as the body; a few endpoints take no body at all. Replies are handled in one of two ways:
 * ResponseSubscriber callbacks after dataTransformer, which get the payload directly, or plain
 * Consumer pairs, which check getCode() == 1 themselves and show a toast otherwise. Three page
 * counters persist between calls, so the load-more methods depend on call order and on earlier
 * successes.
 */
package com.video.pets.search.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.comm.CommRequestArguments;
import com.video.pets.main.model.VideoPageListBean;
import com.video.pets.search.model.HotSearchbean;
import com.video.pets.search.model.SearchAllBean;
import com.video.pets.search.model.SearchAllItemBean;
import com.video.pets.search.model.SearchAutoCompleteBean;
import com.video.pets.search.model.SearchHistoryBean;
import com.video.pets.search.model.SearchHotItemInfo;
import com.video.pets.search.model.SearchHotTopicBean;
import com.video.pets.search.model.SearchKeyWordBean;
import com.video.pets.search.model.SearchNewHistoryBean;
import com.video.pets.search.model.SearchPetsListBean;
import com.video.pets.search.model.SearchUserBean;
import com.video.pets.search.model.SearchVideoBean;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Exposes results only through LiveData, so callers start a request and then observe the matching
 * field rather than getting a return value.
 */
public class SearchViewModel extends BaseViewModel {

    /**
     * Filled only by requestHotSearch; the class exposes no getter for it.
     */
    private MutableLiveData<List<String>> hotSearchData = new MutableLiveData<>();
    /**
     * Set to null when an autocomplete request fails, so observers must treat null as "no
     * suggestions" rather than as "not loaded yet".
     */
    private MutableLiveData<SearchAutoCompleteBean.DataBean> autoSearch = new MutableLiveData<>();

    private MutableLiveData<SearchUserBean.DataBean> searchUserBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SearchVideoBean.DataBean> searchVideoBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Becomes true after requestClearHistoryNetWork succeeds. The other clear call,
     * getSearchHistoryClear, reports through clearHistoryLiveData instead.
     */
    private MutableLiveData<Boolean> searchClearLiveData = new MutableLiveData<>();

    private MutableLiveData<SearchHistoryBean.DataBean> searchHistoryBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<SearchHotTopicBean.DataBean> searchHotTopicBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<VideoPageListBean.DataBean> searchHotVideosMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SearchPetsListBean.DataBean> petsListBeanMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> searchSubsIsAddLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseBean> addSearchSubsLiveData = new MutableLiveData<>();

    /**
     * Holds the placeholder text from requestSearchBlank, passed through as the endpoint returns
     * it.
     */
    private MutableLiveData<String> searchBlankLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SearchHotItemInfo>> searchHotListLiveData = new MutableLiveData<>();
    /**
     * These three fields are public and have no getters, unlike the private fields above, so
     * callers read them directly.
     */
    public MutableLiveData<List<SearchAllItemBean>> searchAllItemBeanListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SearchKeyWordBean>> searchKeyWordBeanListLiveData = new MutableLiveData<>();
    /**
     * Set to true only by getSearchHistoryClear.
     */
    public MutableLiveData<Boolean> clearHistoryLiveData = new MutableLiveData<>();

    /**
     * Next page number for user search. It starts at 1, is reset by a refresh and advances only
     * after a reply with code 1.
     */
    private int pageIndexUserSearch = 1;
    /**
     * Next page number for video/content search, kept by requestContentSearchVideo with the same
     * reset and advance rules as the user-search counter.
     */
    private int pageIndexContentSearch = 1;
    /**
     * Next page number for the keyword topic search. Only the two-argument
     * requestContentTopicSearch reads or changes it.
     */
    private int topicIndex = 1;


    /**
     * The context is passed to the base class; every request except requestAddSearchSubs hands it
     * to RxUtils.bindToLifecycle.
     */
    public SearchViewModel(Context context) {
        super(context);
    }
    public MutableLiveData<SearchUserBean.DataBean> getSearchUserBeanMutableLiveData() {
        return searchUserBeanMutableLiveData;
    }

    public MutableLiveData<SearchVideoBean.DataBean> getSearchVideoBeanMutableLiveData() {
        return searchVideoBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getSearchClearLiveData() {
        return searchClearLiveData;
    }

    public MutableLiveData<SearchAutoCompleteBean.DataBean> getAutoSearch() {
        return autoSearch;
    }

    public MutableLiveData<SearchHistoryBean.DataBean> getSearchHistoryBeanLiveData() {
        return searchHistoryBeanLiveData;
    }

    public MutableLiveData<SearchHotTopicBean.DataBean> getSearchHotTopicBeanMutableLiveData() {
        return searchHotTopicBeanMutableLiveData;
    }

    public MutableLiveData<VideoPageListBean.DataBean> getSearchHotVideosMutableLiveData() {
        return searchHotVideosMutableLiveData;
    }

    public MutableLiveData<SearchPetsListBean.DataBean> getPetsListBeanMutableLiveData() {
        return petsListBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getSearchSubsIsAddLiveData() {
        return searchSubsIsAddLiveData;
    }

    public MutableLiveData<BaseBean> getAddSearchSubsLiveData() {
        return addSearchSubsLiveData;
    }

    public MutableLiveData<String> getSearchBlankLiveData() {
        return searchBlankLiveData;
    }

    public MutableLiveData<List<SearchHotItemInfo>> getSearchHotListLiveData() {
        return searchHotListLiveData;
    }

    /**
     * Clears history through the no-body endpoint. Success sets clearHistoryLiveData; failure is
     * only printed, so observers get no signal on error.
     */
    public void getSearchHistoryClear(){
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchHistoryClear()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onResult(Object o) {
                        // The payload is ignored; reaching onResult is itself the success signal.
                        clearHistoryLiveData.setValue(true);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
    /**
     * Loads recent search keywords from a no-body endpoint and publishes the list in
     * searchKeyWordBeanListLiveData.
     */
    public void getSearchNewHistory(){
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchNewHistory()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<SearchNewHistoryBean>() {
                    @Override
                    public void onResult(SearchNewHistoryBean bean) {
                        // Publishes whatever getList() returns, which may replace an earlier list
                        // with null or an empty list.
                        searchKeyWordBeanListLiveData.setValue(bean.getList());
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();

                    }
                });

    }
    /**
     * Unlike the other searches, this builds its own page parameters: the caller supplies pageNum
     * each time and the class keeps no counter for it.
     */
    public void getSearchAll(String keyword,String queryType,int pageNum){
        KLog.e("getSearchAll "+keyword+queryType);
        // The map is typed Object, so pageNum and pageSize go into the JSON as numbers, not
        // strings. This map is not passed through SignUtils.getQueryMap.
        HashMap<String,Object> hashMap=new HashMap<>();

        // For example, pageNum 2 with keyword "cat" and queryType "video" gives a body with
        // pageNum 2, pageSize 10, keyword "cat" and queryType "video".
        hashMap.put("pageNum",pageNum);
        hashMap.put("pageSize",10);
        hashMap.put("keyword",keyword);
        hashMap.put("queryType",queryType);
        // With a null MediaType, OkHttp sets no Content-Type for the body; the JSON text is sent
        // as UTF-8.
        RequestBody body = RequestBody.create(null, new JSONObject(hashMap).toString());

        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchAll(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<SearchAllBean>() {
                    @Override
                    public void onResult(SearchAllBean bean) {
                        // Each reply replaces the list in the LiveData, so any appending across
                        // pages has to happen in the observer.
                        searchAllItemBeanListLiveData.setValue(bean.getList());
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();

                    }
                });



    }

    /**
     * The map starts empty, so the body carries only what SignUtils.getQueryMap adds to it.
     */
    public void requestClearHistoryNetWork() {
        final HashMap<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchClearHistory(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                               @Override
                               public void accept(BaseBean result) throws Exception {
                                   // Code 1 is the success code throughout this class; any other
                                   // code sends the server message to a toast and leaves
                                   // searchClearLiveData unchanged.
                                   if (result.getCode() == 1) {
                                       searchClearLiveData.setValue(true);

                                   } else {
                                       ToastUtils.showShort(result.getMsg());
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            // The raw (Consumer) cast lets a ResponseThrowable handler stand where
                            // RxJava expects a Throwable handler. At runtime any error that is not
                            // a ResponseThrowable would fail the cast when accept is called.
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * Paged user search with 40 results per page. Pass isFresh true for a new keyword and false to
     * load the next page.
     */
    public void requestUserSearchContentNetWork(String keyword, boolean isFresh) {
        // Resets the counter before the map is built, so a refresh always requests page 1 whatever
        // earlier calls did.
        if (isFresh) pageIndexUserSearch = 1;
        final HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(40));
        // The page is read when the request is built. A second call made before the first reply
        // arrives therefore sends the same page number.
        map.put("pageIndex", String.valueOf(pageIndexUserSearch));
        map.put("keyword", keyword);

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getUserSearch(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<SearchUserBean>() {
                               @Override
                               public void accept(SearchUserBean result) throws Exception {
                                   if (result.getCode() == 1) {
                                       // Advances only on success. Example: a refresh sends page
                                       // 1; on code 1 the counter becomes 2, and the next call
                                       // with isFresh false sends page 2. If that call fails, the
                                       // counter stays at 2 and a retry asks for page 2 again.
                                       pageIndexUserSearch++;
                                       searchUserBeanMutableLiveData.setValue(result.getData());

                                   } else {
                                       ToastUtils.showShort(result.getMsg());
                                       // Null tells the observer that this page failed, as
                                       // distinct from an empty result list.
                                       searchUserBeanMutableLiveData.setValue(null);
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                                // Network and parse errors also publish null, so the observer
                                // handles both kinds of failure in one branch.
                                searchUserBeanMutableLiveData.setValue(null);
                            }
                        });
    }

    /**
     * Works like requestUserSearchContentNetWork but has its own counter, so paging user and
     * content results separately does not mix page numbers. The channel and resourceType strings
     * are sent as given.
     */
    public void requestContentSearchVideo(String channel, String keyword, boolean isFresh,String resourceType) {
        // For example, after three successful pages the counter is 4. A call with isFresh true
        // resets it to 1 and requests page 1.
        if (isFresh) pageIndexContentSearch = 1;
        final HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(40));
        map.put("pageIndex", String.valueOf(pageIndexContentSearch));
        map.put("keyword", keyword);
        map.put("channel", channel);
        map.put("resourceType",resourceType);

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getContentSearch(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<SearchVideoBean>() {
                               @Override
                               public void accept(SearchVideoBean result) throws Exception {
                                   if (result.getCode() == 1) {
                                       // Incremented before publishing, so by the time observers
                                       // see this page the counter already points to the next one.
                                       pageIndexContentSearch++;
                                       searchVideoBeanMutableLiveData.setValue(result.getData());

                                   } else {
                                       ToastUtils.showShort(result.getMsg());
                                       // On failure the counter is not advanced and observers
                                       // receive null.
                                       searchVideoBeanMutableLiveData.setValue(null);
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                                searchVideoBeanMutableLiveData.setValue(null);
                            }
                        });
    }


    /**
     * Always asks for the first 30 history entries, with nextId 0, so repeated calls return the
     * same window and do no paging.
     */
    public void requestSearchHistory() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(30));
        map.put("nextId", String.valueOf(0));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchHistory(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<SearchHistoryBean>() {
                    @Override
                    public void accept(SearchHistoryBean result) throws Exception {
                        if (result.getCode() == 1) {
                            // On a non-1 code the LiveData keeps its previous value and only a
                            // toast appears, unlike the searches above, which publish null.
                            searchHistoryBeanLiveData.setValue(result.getData());

                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }
                },
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                            }
                        });

    }

    /**
     * Sends an empty parameter map, as requestClearHistoryNetWork does.
     */
    public void requestHotSearch() {

        final HashMap<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchHotSearch(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<HotSearchbean>() {
                               @Override
                               public void accept(HotSearchbean searchbean) throws Exception {
                                   if (searchbean.getCode() == 1) {
                                       // The payload goes to hotSearchData, which has no getter in
                                       // this class.
                                       hotSearchData.setValue(searchbean.getData());

                                   } else {
                                       ToastUtils.showShort(searchbean.getMsg());
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                            }
                        });

    }

    /**
     * 实现传参方式请求网络
     */

    public void requestSearchAutoComplete(String keyWord) {


        // Always asks for page 1, using the shared COMM_LIMIT as the page size, so suggestions are
        // never paged.
        final HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("pageIndex", String.valueOf(1));
        map.put("pageSize", String.valueOf(CommRequestArguments.COMM_LIMIT));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchAutoComplete(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<SearchAutoCompleteBean>() {
                               @Override
                               public void accept(SearchAutoCompleteBean searchbean) throws Exception {
                                   if (searchbean.getCode() == 1) {
                                       autoSearch.setValue(searchbean.getData());

                                   } else {
                                       // Null is published before the toast, so observers clear
                                       // old suggestions even when the server rejects the keyword.
                                       autoSearch.setValue(null);
                                       ToastUtils.showShort(searchbean.getMsg());
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                                autoSearch.setValue(null);
                            }
                        });

    }

    /**
     * Records a keyword in the server-side history without notifying the UI: success is silent and
     * only failure codes show a toast.
     */
    public void requestSearchAddHistory(String keyword) {


        final HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchAddHistory(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                               @Override
                               public void accept(BaseBean baseBean) throws Exception {
                                   if (baseBean.getCode() != 1) {
                                       ToastUtils.showShort(baseBean.getMsg());
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                // Transport errors are only printed here, with no toast, unlike
                                // most other requests in this class.
                                throwable.printStackTrace();
                            }
                        });

    }

// 话题版块模块

    public void requestContentTopicSearch() {
        // Loads the first page of hot topics with no keyword. It ignores topicIndex but publishes
        // to the same LiveData as the keyword overload.
        final HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(1));
        map.put("pageSize", String.valueOf(CommRequestArguments.COMM_LIMIT));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getContentTopicsHot(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<SearchHotTopicBean>() {
                               @Override
                               public void accept(SearchHotTopicBean searchbean) throws Exception {
                                   if (searchbean.getCode() == 1) {
                                       // The same LiveData as the keyword topic search, so an
                                       // observer cannot tell from the value alone which request
                                       // produced it.
                                       searchHotTopicBeanMutableLiveData.setValue(searchbean.getData());

                                   } else {
                                       searchHotTopicBeanMutableLiveData.setValue(null);
                                       ToastUtils.showShort(searchbean.getMsg());
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                                searchHotTopicBeanMutableLiveData.setValue(null);
                            }
                        });
    }

    /**
     * 热门视频
     */
    public void requestContentHotSearch() {
        // Fixed first page of hot videos, COMM_LIMIT items, with no counter.
        final HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(1));
        map.put("pageSize", String.valueOf(CommRequestArguments.COMM_LIMIT));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getHotVideos(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<VideoPageListBean>() {
                               @Override
                               public void accept(VideoPageListBean searchbean) throws Exception {
                                   if (searchbean.getCode() == 1) {
                                       // Writes to searchHotVideosMutableLiveData, whose type is
                                       // the shared VideoPageListBean.DataBean rather than a
                                       // search-specific bean.
                                       searchHotVideosMutableLiveData.setValue(searchbean.getData());

                                   } else {
                                       searchHotVideosMutableLiveData.setValue(null);
                                       ToastUtils.showShort(searchbean.getMsg());
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                                searchHotVideosMutableLiveData.setValue(null);
                            }
                        });
    }

    /**
     * 话题版块模块查询
     */
    public void requestContentTopicSearch(String keyword, boolean isReflush) {
        // Overload of the hot-topic request that adds a keyword and pages with topicIndex. Pass
        // isReflush true for a new keyword.
        final HashMap<String, String> map = new HashMap<>();
        // The reset happens after the map is created but before pageIndex is put into it, so a
        // refresh sends page 1.
        if (isReflush) topicIndex = 1;
        map.put("pageIndex", String.valueOf(topicIndex));
        map.put("pageSize", String.valueOf(CommRequestArguments.COMM_LIMIT));
        map.put("keyword", keyword);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getContentTopicSearch(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<SearchHotTopicBean>() {
                               @Override
                               public void accept(SearchHotTopicBean searchbean) throws Exception {
                                   if (searchbean.getCode() == 1) {
                                       // Same advance-on-success rule as the other counters. For
                                       // example, after a refresh and two successes topicIndex is
                                       // 3, and the next call without refresh sends page 3.
                                       topicIndex++;
                                       searchHotTopicBeanMutableLiveData.setValue(searchbean.getData());

                                   } else {
                                       // A failed page publishes null to the shared topic
                                       // LiveData, which also clears whatever the no-keyword
                                       // overload showed.
                                       searchHotTopicBeanMutableLiveData.setValue(null);
                                       ToastUtils.showShort(searchbean.getMsg());
                                   }
                               }
                           }
                        ,
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                                searchHotTopicBeanMutableLiveData.setValue(null);
                            }
                        });
    }
    /**
     * 添加至搜索订阅
     */
    public void requestAddSearchSubs(String keyword) {
        // Sends the keyword to the subscription endpoint and passes the whole BaseBean on, leaving
        // the code check to the observer.
        final HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        // This chain has no bindToLifecycle step, so it is composed only with the scheduler and
        // exception transformers.
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .addSearchSubs(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                            // Every reply is published, including those with a non-success code.
                            addSearchSubsLiveData.setValue(bean);
                        },
                        error -> {
                            // Any error, whatever its type, publishes null. The lambda takes the
                            // plain Throwable, so no cast is involved here.
                            addSearchSubsLiveData.setValue(null);
                        });

    }
    /**
     * 查询是否已添加搜索订阅
     */
    public void requestSearchSubsIsAdd(String keyword) {
        // Checks whether the keyword is already subscribed. The unwrapped Boolean goes to
        // searchSubsIsAddLiveData.
        final HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        // Here exceptionTransformer runs before dataTransformer and schedulersTransformer comes
        // last, an order different from the earlier ResponseSubscriber chains.
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchSubsIsAdd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // The Boolean is published as received; on error nothing is published, so
                        // the previous value stays.
                        searchSubsIsAddLiveData.setValue(aBoolean);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * 搜索空白占位词
     */
    public void requestSearchBlank(){
        // No-body request for the placeholder word shown in an empty search box; errors are only
        // printed.
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchBlank()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onResult(String data) {
                        // The string is published unchanged.
                        searchBlankLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
    /**
     * 搜索热搜关键词
     */
    public void requestSearchHotList(){
        // No-body request for the hot keyword list. The unwrapped list goes straight to
        // searchHotListLiveData.
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getSearchHotList()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<List<SearchHotItemInfo>>() {
                    @Override
                    public void onResult(List<SearchHotItemInfo> data) {
                        // Replaces the whole list on each call. On error nothing is published and
                        // the earlier list remains.
                        searchHotListLiveData.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
