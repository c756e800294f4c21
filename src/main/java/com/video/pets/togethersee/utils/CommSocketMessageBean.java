/*
 * Carries one websocket frame in either direction. The constructors build outgoing frames from a
 * code and an optional DataBean, while msg has only a getter and is therefore read from incoming
 * frames. Each DataBean constructor fills its own subset of fields and leaves the rest at 0 or
 * null.
 */
package com.video.pets.togethersee.utils;

/**
 * A websocket frame: code is a CommScoketType, data its payload.
 */
public class CommSocketMessageBean {

    private int code;
    private String msg;
    private DataBean data;

    public CommSocketMessageBean() {
    }

    /**
     * A frame built from a code alone has null data.
     */
    public CommSocketMessageBean(int code) {
        this.code = code;
    }

    public CommSocketMessageBean(int code, DataBean data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * type is a TransmissionType for MESS frames; matchType a MatchType; progress in seconds.
     */
    public static class DataBean {

        private long roomId;
        private long userId;
        private int type;
        private int movieId;
        private String name;
        private String text;
        private int progress;
        /**
         * token, source and matchType have no getters; only the constructors below set them.
         */
        private String token;
        private int source;
        private int matchType;

        public DataBean() {
        }

        public DataBean(String token) {
            this.token = token;
        }

        public DataBean(String token, long roomId, int source) {
            this.token = token;
            this.roomId = roomId;
            this.source = source;
        }

        /**
         * This int overload sets matchType, not type, so a one-argument int call leaves type at 0.
         */
        public DataBean(int matchType) {
            this.matchType = matchType;
        }

        public DataBean(int type, String text) {
            this.type = type;
            this.text = text;
        }

        /**
         * Two ints mean type and movieId. A frame carrying type plus progress needs the
         * three-argument form with text.
         */
        public DataBean(int type, int movieId) {
            this.type = type;
            this.movieId = movieId;
        }

        public DataBean(int type, int progress, String text) {
            this.type = type;
            this.progress = progress;
            this.text = text;
        }

        /**
         * This is the only constructor that sets both movieId and roomId, along with the movie
         * name.
         */
        public DataBean(int type, int movieId, String name, long roomId) {
            this.type = type;
            this.movieId = movieId;
            this.name = name;
            this.roomId = roomId;
        }

        public long getRoomId() {
            return roomId;
        }

        public long getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }

        public int getMovieId() {
            return movieId;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public int getProgress() {
            return progress;
        }
    }
}
