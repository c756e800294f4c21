package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for DanmakuFlameMaster's IDanmakus: a set of danmaku items ordered by time.
 */
public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    int size();

    BaseDanmaku first();

    BaseDanmaku last();
}
