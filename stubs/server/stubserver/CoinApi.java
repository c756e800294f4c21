/*
 * The stub server's answers for coin earning: each user's account (coins and cash, a row of
 * `accounts`), the tasks of `coinTasks` and their rewards (`taskRewards`, which also hold the
 * sign-in, exchange and new-device entries), the daily sign-in of a 14-day reward cycle
 * (`signs`, `signRewards`), exchange of coins for cash at activityConfig.exchangeRate,
 * withdrawals (`withdrawals`: recorded applications that lower the cash; nothing is paid out) and
 * invite codes (`invites`). Task progress counts the user's rows of the table a task names
 * (videos, likes, shares, invites...); a daily task counts from the day's first look, and its
 * reward is credited once per day (once at all for a new-user task) when the account is read.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CoinApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private CoinApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("account/detail", c -> {
            JsonObject me = c.me();
            settle(db, me);
            JsonObject a = account(db, me).deepCopy();
            JsonObject conf = db.setting("coinAccount");
            a.addProperty("exchangeRate", rate(db));
            a.addProperty("inviteCount", db.rows("invites", r -> r.get("inviterId").getAsLong() == id(me)).size());
            a.add("miniWithdrawal", conf.get("miniWithdrawal"));
            a.add("sysWechat", conf.get("sysWechat"));
            return a;
        });
        s.on("task/v1/list", c -> {
            JsonObject me = c.me();
            settle(db, me);
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : db.rows("coinTasks", r -> true)) {
                JsonObject group = g.deepCopy();
                for (JsonElement e : group.getAsJsonArray("taskModelList")) {
                    JsonObject t = e.getAsJsonObject();
                    String period = period(group);
                    t.addProperty("completeSteps", Math.min(t.get("steps").getAsLong(), progress(db, id(me), t, period)));
                    t.addProperty("status", rewarded(db, id(me), t.get("taskNo").getAsString(), period) ? "20" : "10");
                }
                groups.add(group);
            }
            return groups;
        });
        s.on("task/reward/list", c -> {
            long me = id(c.me());
            List<JsonObject> rows = db.rows("taskRewards", r -> r.get("userId").getAsLong() == me);
            Collections.reverse(rows);
            return Map.of("list", Db.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10)), "total", rows.size());
        });
        s.on("sign/v1/info", c -> {
            long me = id(c.me());
            boolean signed = signedOn(db, me, LocalDate.now());
            int day = cycleDay(db, me);
            List<JsonObject> rewards = db.rows("signRewards", r -> true);
            JsonObject info = new JsonObject();
            info.addProperty("sign", signed);
            info.addProperty("signDays", day);
            info.add("nextDayReward", rewards.get(signed ? day % rewards.size() : day).get("stepReward"));
            info.add("signRewardConfigModelList", db.table("signRewards"));
            return info;
        });
        s.on("sign/v1/add", c -> {
            long me = id(c.me());
            if (signedOn(db, me, LocalDate.now())) {
                throw new StubServer.ApiError(0, "今日已签到，请明天再来");
            }
            List<JsonObject> rewards = db.rows("signRewards", r -> true);
            JsonObject reward = rewards.get(cycleDay(db, me) % rewards.size());
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", me);
            sign.addProperty("day", LocalDate.now().toString());
            db.insert("signs", sign);
            award(db, me, "sign", LocalDate.now().toString(), "每日签到", reward.get("stepReward").getAsLong());
            return "1";
        });
        s.on("account/exchange", c -> {
            JsonObject a = account(db, c.me());
            long coins = c.num("dtbAmount", 0);
            if (coins <= 0 || coins > a.get("dtbAmount").getAsLong()) {
                throw new StubServer.ApiError(0, "金币不足");
            }
            award(db, id(c.me()), "exchange", LocalDateTime.now().toString(), "金币兑换", -coins);
            a.addProperty("rmbAmount", round(a.get("rmbAmount").getAsDouble() + (double) coins / rate(db)));
            return null;
        });
        s.on("withdrawal/config/info", c -> withdrawalConfig(db, c.me(), "withdrawalConfig"));
        s.on("withdrawal/config/quick/info", c -> withdrawalConfig(db, c.me(), "withdrawalQuickConfig"));
        s.on("withdrawal/v1/apply", c -> {
            JsonObject me = c.me();
            boolean quick = c.num("withdrawalType", 2) == 1;
            double amount = Double.parseDouble(c.str("amount", "0"));
            if (!me.has("mobile") || me.get("mobile").getAsString().isEmpty()) {
                throw new StubServer.ApiError(10011, "请先完善个人信息，绑定手机号");
            }
            JsonObject tier = null;
            for (JsonElement e : withdrawalConfig(db, me, quick ? "withdrawalQuickConfig" : "withdrawalConfig").getAsJsonArray("configModelList")) {
                if (Math.abs(e.getAsJsonObject().get("amount").getAsDouble() - amount) < 0.001) {
                    tier = e.getAsJsonObject();
                }
            }
            if (tier == null || !tier.get("onOff").getAsBoolean()) {
                throw new StubServer.ApiError(0, quick ? "今日急速提现次数已用完" : "没有这个提现档位");
            }
            if (!quick && streak(db, id(me)) < tier.get("signDays").getAsInt()) {
                throw new StubServer.ApiError(0, "请完成" + tier.get("signDays").getAsInt() + "天签到才可提现");
            }
            JsonObject w = withdraw(db, me, c.str("wechat", ""), amount, 2, quick ? 1 : 7);
            w.addProperty("withdrawalType", quick ? 1 : 2);
            double total = db.rows("withdrawals", r -> r.get("userId").getAsLong() == id(me)).stream()
                    .mapToDouble(r -> r.get("amount").getAsDouble()).sum();
            return Map.of("expectedAccountTime", w.get("expectedAccountTime").getAsString(), "totalWithdrawalAmount", round(total));
        });
        s.on("withdrawal/apply", c -> {
            double amount = Double.parseDouble(c.str("amount", "0"));
            if (amount < db.setting("coinAccount").get("miniWithdrawal").getAsDouble()) {
                throw new StubServer.ApiError(0, "未达到最低提现金额");
            }
            withdraw(db, c.me(), c.str("wechat", ""), amount, 1, 7);
            return null;
        });
        s.on("withdrawal/list", c -> {
            long me = id(c.me());
            List<JsonObject> rows = db.rows("withdrawals", r -> r.get("userId").getAsLong() == me);
            Collections.reverse(rows);
            return Map.of("list", Db.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10)), "total", rows.size());
        });
        s.on("account/set/wechat", c -> {
            String wechat = c.str("wechat", "").trim();
            if (wechat.isEmpty()) {
                throw new StubServer.ApiError(0, "请填写微信号");
            }
            account(db, c.me()).addProperty("wechat", wechat);
            return null;
        });
        s.on("user/inviter", c -> {
            long me = id(c.me());
            JsonObject info = new JsonObject();
            info.addProperty("inviteCode", "");
            JsonObject invite = db.find("invites", "userId", me);
            if (invite != null) {
                info.add("inviteCode", invite.get("inviteCode"));
                info.add("inviteUserNickName", db.find("users", "userId", invite.get("inviterId").getAsLong()).get("nickName"));
                info.addProperty("stepReward", invite.get("stepReward").getAsLong() + "金币");
                info.add("createTime", invite.get("createTime"));
            }
            return info;
        });
        s.on("user/invite_code/add", c -> {
            JsonObject me = c.me();
            String code = c.str("inviteCode", "").trim().toUpperCase();
            if (code.length() != 6) {
                throw new StubServer.ApiError(0, "请输入6位邀请码");
            }
            if (db.find("invites", "userId", id(me)) != null) {
                throw new StubServer.ApiError(0, "你已填写过邀请码");
            }
            if (code.equals(inviteCode(me))) {
                throw new StubServer.ApiError(0, "不能填写自己的邀请码");
            }
            JsonObject inviter = db.rows("users", u -> inviteCode(u).equals(code)).stream().findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(0, "邀请码不存在"));
            JsonObject invite = new JsonObject();
            invite.addProperty("userId", id(me));
            invite.add("inviterId", inviter.get("userId"));
            invite.addProperty("inviteCode", code);
            invite.add("stepReward", db.setting("activityConfig").get("beInviteGetDtbAmount"));
            invite.addProperty("createTime", LocalDateTime.now().format(TIME));
            db.insert("invites", invite);
            return null;
        });
        s.on("user/device/is_award", c -> {
            long me = id(c.me());
            String device = c.str("deviceId", "");
            JsonObject row = db.rows("devices", d -> d.get("deviceId").getAsString().equals(device)).stream().findFirst()
                    .orElseThrow(() -> new StubServer.ApiError(0, "不是新设备"));
            if (row.has("awardUserId") || rewarded(db, me, "device", "once")) {
                throw new StubServer.ApiError(0, "新人奖励已领取");
            }
            row.addProperty("awardUserId", me);
            award(db, me, "device", "once", "新人奖励", db.setting("newDeviceAward").get("awardDtbAmount").getAsLong());
            return null;
        });
    }

    static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    /** The user's coin account, opened empty on first use. */
    static JsonObject account(Db db, JsonObject user) {
        JsonObject a = db.find("accounts", "userId", id(user));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userId", id(user));
            a.addProperty("dtbAmount", 0);
            a.addProperty("rmbAmount", 0.0);
            a.addProperty("wechat", "");
            db.insert("accounts", a);
        }
        return a;
    }

    /** The user's own invite code; users without one get "U" and five digits of their id. */
    static String inviteCode(JsonObject user) {
        if (!user.has("inviteCode")) {
            user.addProperty("inviteCode", String.format("U%05d", id(user) % 100000));
        }
        return user.get("inviteCode").getAsString();
    }

    static int rate(Db db) {
        return db.setting("activityConfig").get("exchangeRate").getAsInt();
    }

    static double round(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }

    /** Adds coins (negative: spends them) with a row of the reward history. */
    static void award(Db db, long userId, String taskNo, String period, String name, long coins) {
        JsonObject a = account(db, db.find("users", "userId", userId));
        a.addProperty("dtbAmount", a.get("dtbAmount").getAsLong() + coins);
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("taskNo", taskNo);
        r.addProperty("period", period);
        r.addProperty("taskName", name);
        r.addProperty("stepReward", coins);
        r.addProperty("createdTime", LocalDateTime.now().format(TIME));
        db.insert("taskRewards", r);
        if (coins > 0) {
            // the coin notice's title: a 7-character prefix, then the amount (the app colours it)
            JsonObject notice = MessageApi.notify(db, userId, "50", 0, "", 0, 0);
            notice.addProperty("title", "恭喜获得奖励，" + coins + "金币已到账");
            notice.addProperty("content", name);
        }
    }

    static boolean rewarded(Db db, long userId, String taskNo, String period) {
        return !db.rows("taskRewards", r -> r.get("userId").getAsLong() == userId
                && r.get("taskNo").getAsString().equals(taskNo) && r.get("period").getAsString().equals(period)).isEmpty();
    }

    /** A new-user task is done once; a daily task once a day. */
    static String period(JsonObject group) {
        return group.get("typeNo").getAsString().equals("NORMAL_TYPE") ? LocalDate.now().toString() : "once";
    }

    /** The user's rows of the task's table, counted from the start of the period. */
    static long progress(Db db, long userId, JsonObject task, String period) {
        String key = task.get("key").getAsString();
        long count = db.rows(task.get("table").getAsString(), r -> r.has(key) && r.get(key).getAsLong() == userId).size();
        String taskNo = task.get("taskNo").getAsString();
        List<JsonObject> bases = db.rows("taskBases", b -> b.get("userId").getAsLong() == userId
                && b.get("taskNo").getAsString().equals(taskNo) && b.get("period").getAsString().equals(period));
        if (bases.isEmpty()) {
            JsonObject base = new JsonObject();
            base.addProperty("userId", userId);
            base.addProperty("taskNo", taskNo);
            base.addProperty("period", period);
            base.addProperty("base", period.equals("once") ? 0 : count);
            bases.add(db.insert("taskBases", base));
        }
        return count - bases.get(0).get("base").getAsLong();
    }

    /** Credits each task whose steps are complete and whose reward of the period is not yet paid. */
    static void settle(Db db, JsonObject user) {
        for (JsonObject group : db.rows("coinTasks", r -> true)) {
            String period = period(group);
            for (JsonElement e : group.getAsJsonArray("taskModelList")) {
                JsonObject t = e.getAsJsonObject();
                String taskNo = t.get("taskNo").getAsString();
                if (progress(db, id(user), t, period) >= t.get("steps").getAsLong() && !rewarded(db, id(user), taskNo, period)) {
                    award(db, id(user), taskNo, period, t.get("taskName").getAsString(), t.get("stepReward").getAsLong());
                }
            }
        }
    }

    static boolean signedOn(Db db, long userId, LocalDate day) {
        return !db.rows("signs", r -> r.get("userId").getAsLong() == userId && r.get("day").getAsString().equals(day.toString())).isEmpty();
    }

    /** Consecutive signed days up to today (or up to yesterday while today is not signed). */
    static int streak(Db db, long userId) {
        LocalDate day = signedOn(db, userId, LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (signedOn(db, userId, day.minusDays(n))) {
            n++;
        }
        return n;
    }

    /** The streak's place in the reward cycle: 1..cycle once signed today, else 0..cycle-1. */
    static int cycleDay(Db db, long userId) {
        int cycle = db.table("signRewards").size();
        int n = streak(db, userId);
        return signedOn(db, userId, LocalDate.now()) ? (n - 1) % cycle + 1 : n % cycle;
    }

    /** The tiers of a withdrawal setting; a quick tier is off once the day's withdrawals are used. */
    static JsonObject withdrawalConfig(Db db, JsonObject user, String setting) {
        JsonObject conf = db.setting(setting).deepCopy();
        int times = conf.get("withdrawalTimes").getAsInt();
        String today = LocalDate.now().toString();
        boolean open = times == 0 || db.rows("withdrawals", w -> w.get("userId").getAsLong() == id(user) && w.has("withdrawalType")
                && w.get("withdrawalType").getAsInt() == 1 && w.get("createdTime").getAsString().startsWith(today)).size() < times;
        conf.getAsJsonArray("configModelList").forEach(t -> t.getAsJsonObject().addProperty("onOff", open));
        return conf;
    }

    /** Records an application to the WeChat id and takes its amount off the cash. */
    static JsonObject withdraw(Db db, JsonObject user, String wechat, double amount, int paymentType, int days) {
        JsonObject a = account(db, user);
        if (wechat.trim().isEmpty()) {
            throw new StubServer.ApiError(0, "请填写提现微信号");
        }
        if (amount <= 0 || amount > a.get("rmbAmount").getAsDouble() + 0.0001) {
            throw new StubServer.ApiError(0, "余额不足");
        }
        a.addProperty("rmbAmount", round(a.get("rmbAmount").getAsDouble() - amount));
        a.addProperty("wechat", wechat.trim());
        JsonObject w = new JsonObject();
        w.addProperty("userId", id(user));
        w.addProperty("applyNo", "W" + db.nextId());
        w.addProperty("amount", amount);
        w.addProperty("status", "10");
        w.addProperty("paymentType", paymentType);
        w.addProperty("createdTime", LocalDateTime.now().format(TIME));
        w.addProperty("expectedAccountTime", LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        return db.insert("withdrawals", w);
    }
}
