package com.netease.nim.uikit.message;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.io.Serializable;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class RandomHiGenerateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /** 生成的招呼语 */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
