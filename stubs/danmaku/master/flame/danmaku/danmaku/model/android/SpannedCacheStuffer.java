package master.flame.danmaku.danmaku.model.android;

/**
 * Stand-in for DanmakuFlameMaster's SpannedCacheStuffer: the stuffer for items whose text carries
 * spans (e.g. an image span).
 */
public class SpannedCacheStuffer extends BaseCacheStuffer {
}
