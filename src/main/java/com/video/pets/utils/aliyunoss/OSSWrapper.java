/*
 * Supplies an OSSClient that signs its requests with temporary credentials, which it fetches by
 * POSTing to the app's base URL plus "user/oss_token". The JSON reply is parsed into an OssBean,
 * and its key id, secret, security token and expiration become an OSSFederationToken. The endpoint
 * is taken from the application's OSS info bean when one exists, or else from a built-in default.
 * One instance is kept in a static field. It is stored with setWRAPPER and read with
 * sharedWrapper, and OssClient does nothing until it has been stored.
 */
package com.video.pets.utils.aliyunoss;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.bean.OssBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSWrapper {


    /**
     * Shared instance. It stays null until setWRAPPER is called, and OssClient.uploadAsync returns
     * without any callback while it is null.
     */
    private static OSSWrapper WRAPPER;

    private static final String OSS_ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com";

    private static final String STS_INFO_URL = "http://*.*.*.*:****/sts/getsts";

    private OSSClient mClient = null;
    private String readPath;
    private String bucketname;

    public OSSWrapper() {
        // The SDK calls this provider when it needs credentials. It returns null when the reply
        // has no data or when any step throws, so the client is left without a usable token in
        // those cases.
        OSSFederationCredentialProvider provider  = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken ossFederationToken = null;
                HttpURLConnection conn = null;
                InputStream input = null;
                try {
                    // pull sts

                    URL stsUrl = new URL(NetWorkRequestClient.getBaseUrl() + "user/oss_token");
                    conn = (HttpURLConnection) stsUrl.openConnection();
                    conn.setRequestMethod("POST");
                    input = conn.getInputStream();
                    String jsonText = IOUtils.readStreamAsString(input, "utf-8");

                    OssBean ossBean = JSONToBeanHandler.fromJsonString(jsonText, OssBean.class);
                    // An empty or unparseable reply gives a null token early. The finally block
                    // below still closes the stream and disconnects.
                    if (ossBean == null || ossBean.getData() == null) {
                        return null;
                    }
                    String ak =  ossBean.getData().getAccessKeyId();
                    String sk =  ossBean.getData().getAccessKeySecret();
                    String token =  ossBean.getData().getSecurityToken();
                    String expiration =  ossBean.getData().getExpiration();

                    KLog.e("OSSWrapper expiration " + expiration);

                    ossFederationToken = new OSSFederationToken(ak, sk, token, expiration);
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.e("OSSWrapper" + e.toString());
                } finally {
                    // Each resource is released only if it was actually opened, because the
                    // exception may have been thrown before either was assigned.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return ossFederationToken;
            }
        };

        // A server-provided endpoint takes priority. The default is used only when the application
        // holds no OSS info bean.
        String endPoint = TigerApplication.getOssInfoBean() != null ?
                TigerApplication.getOssInfoBean().getEndpoint()
                : OSS_ENDPOINT;

        mClient = new OSSClient(TigerApplication.getTigerApplication(), endPoint, provider);
    }

    public static OSSWrapper sharedWrapper() {
        return WRAPPER;
    }

    /**
     * Replacing the instance makes every later upload use the new client. Uploads that are already
     * running keep the client they started with.
     */
    public static void setWRAPPER(OSSWrapper wrapper) {
        WRAPPER = wrapper;
    }

    public OSSClient getClient() {
        return mClient;
    }

    public String getReadPath() {
        return readPath;
    }

    public String getBucketname() {
        return bucketname;
    }
}
