/*
 * Stand-in backend (issue 6): the word catalogue seeded from seed.json and the word, search, home,
 * library, collection, history and study-plan endpoints. Part of stubs/server; see BackendServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static backend.BackendServer.DAY;
import static backend.BackendServer.GSON;
import static backend.BackendServer.m;
import static backend.BackendServer.page;

final class WordRoutes {
    final BackendServer s;
    final long t0 = System.currentTimeMillis();
    final Map<Long, JsonObject> words = new LinkedHashMap<>(), libs = new LinkedHashMap<>(), examples = new HashMap<>();
    final Map<String, JsonObject> byText = new HashMap<>();
    final Map<Long, int[]> stats = new HashMap<>();   // word id → {searches, clicks}

    WordRoutes(BackendServer s) {
        this.s = s;
        long exampleId = 1;
        for (JsonElement e : s.seed.getAsJsonArray("words")) {
            JsonObject w = e.getAsJsonObject();
            words.put(id(w), w);
            byText.put(str(w, "word").toLowerCase(), w);
            for (JsonElement x : w.getAsJsonArray("examples")) {
                x.getAsJsonObject().addProperty("id", exampleId);
                x.getAsJsonObject().addProperty("wordId", id(w));
                examples.put(exampleId++, x.getAsJsonObject());
            }
        }
        for (JsonElement e : s.seed.getAsJsonArray("libraries")) libs.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        Map<String, BackendServer.Route> r = s.routes;

        // ---- search ----
        r.put("POST /account/search/history", q -> {
            BackendServer.User u = q.user();
            List<Object> list = new ArrayList<>();
            u.searches.forEach((text, h) -> list.add(0, m("id", h[0], "text", text, "quantity", h[1], "userId", u.id, "deleted", false,
                    "createdTime", h[2], "modifiedTime", h[3], "userInfo", m())));
            Map<String, Object> p = page(list, q.i("pageIndex", 1), q.i("pageSize", 20));
            p.put("word", "");
            p.put("wordClassList", new ArrayList<>());
            return p;
        });
        r.put("POST /account/search/history/clear", q -> { q.user().searches.clear(); return m(); });
        r.put("POST /word/search/hot", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject w : hot(10)) out.add(m("id", id(w), "wordId", id(w), "word", str(w, "word"), "frequency", score(w), "status", 1,
                    "isClose", 0, "createdTime", t0, "modifiedTime", t0));
            return out;
        });
        r.put("POST /word/search/result", q -> {
            String key = q.s("searchKey").trim(), k = key.toLowerCase();
            if (key.isEmpty()) throw new BackendServer.Fail("请输入搜索内容");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject w : words.values())
                if (str(w, "word").toLowerCase().contains(k) || w.getAsJsonArray("classes").toString().contains(key)) found.add(w);
            found.sort(Comparator.comparingInt(w -> str(w, "word").equalsIgnoreCase(key) ? 0 : str(w, "word").toLowerCase().startsWith(k) ? 1 : 2));
            int pageIndex = q.i("pageIndex", 1);
            if (pageIndex <= 1) {
                if (byText.containsKey(k)) stats.computeIfAbsent(id(byText.get(k)), x -> new int[2])[0]++;
                if (q.user != null) {
                    long now = System.currentTimeMillis();
                    long[] h = q.user.searches.remove(key);
                    q.user.searches.put(key, h == null ? new long[]{s.nextId++, 1, now, now} : new long[]{h[0], h[1] + 1, h[2], now});
                }
            }
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) page(found, pageIndex, q.i("pageSize", 20)).get("list")) {
                JsonObject w = (JsonObject) o;
                out.add(m("id", id(w), "word", str(w, "word"), "type", w.get("type").getAsInt(), "createdTime", t0, "modifiedTime", t0,
                        "phoneticList", phonetics(w), "wordClassList", classes(w), "list", new ArrayList<>(), "pagination", page(List.of(), 1, 1).get("pagination")));
            }
            return out;
        });
        r.put("POST /word/word/click/record", q -> { stats.computeIfAbsent(id(word(q)), x -> new int[2])[1]++; return m(); });

        // ---- home ----
        r.put("POST /word/recommend/user", q -> {
            List<JsonObject> f = feed(q.user);
            if (f.isEmpty()) f = hot(8);
            List<Object> list = new ArrayList<>();
            for (JsonObject w : f.subList(0, Math.min(8, f.size())))
                list.add(m("id", id(w), "userId", q.user == null ? "" : String.valueOf(q.user.id), "text", str(w, "word"), "word", str(w, "word"),
                        "createdTime", t0, "modifiedTime", t0, "imgUrl", "", "itemType", 0));
            return page(list, 1, Math.max(1, list.size()));
        });
        r.put("POST /word/recommend/discover", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("discover")) {
                JsonObject c = e.getAsJsonObject();
                list.add(m("id", id(c), "userId", "", "text", str(c, "text"), "word", str(c, "text"), "createdTime", t0, "modifiedTime", t0,
                        "imgUrl", media("card", id(c), "jpg"), "itemType", 0));
            }
            return page(list, 1, Math.max(1, list.size()));
        });

        // ---- words, brushing, collection, history ----
        r.put("POST /word/word/list", q -> {
            BackendServer.User u = q.user;
            String text = q.s("word").trim().toLowerCase();
            List<JsonObject> pick = new ArrayList<>();
            if (!text.isEmpty()) {
                if (byText.containsKey(text)) pick.add(byText.get(text));
                else for (String t : text.split("[^a-z'-]+")) if (byText.containsKey(t) && !pick.contains(byText.get(t))) pick.add(byText.get(t));
            } else {
                List<JsonObject> f = feed(u);
                int start = u == null || f.isEmpty() ? 0 : u.cursor % f.size();
                for (int i = 0; i < Math.min(10, f.size()); i++) pick.add(f.get((start + i) % f.size()));
                if (u != null) u.cursor = start + pick.size();
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject w : pick) list.add(brush(w, u));
            return page(list, 1, Math.max(1, list.size()));
        });
        r.put("POST /word/word/detail", q -> {
            JsonObject w = word(q);
            List<Object> sentences = new ArrayList<>();
            for (JsonElement e : w.getAsJsonArray("sentences"))
                sentences.add(m("enText", e.getAsJsonArray().get(0).getAsString(), "cnText", e.getAsJsonArray().get(1).getAsString()));
            return m("id", id(w), "word", str(w, "word"), "collection", collected(q.user, w), "wordPhoneticList", phonetics(w),
                    "wordClassList", classes(w), "sentencesList", sentences, "wordExampleList", exampleList(w));
        });
        r.put("POST /word/collect/add", q -> {
            BackendServer.User u = q.user();
            long id = id(word(q));
            if (!u.collect.containsKey(id)) u.collect.put(id, new long[]{s.nextId++, System.currentTimeMillis()});
            return m();
        });
        r.put("POST /word/collect/delete", q -> { q.user().collect.remove(id(word(q))); return m(); });
        r.put("POST /word/collect/list", q -> {
            BackendServer.User u = q.user();
            List<Object> rows = new ArrayList<>();
            u.collect.forEach((wid, c) -> rows.add(0, row(c[0], words.get(wid), 0)));
            return page(rows, q.i("pageIndex", 1), q.i("pageSize", 10));
        });
        r.put("POST /word/word/error", q -> {
            BackendServer.User u = q.user();
            JsonObject w = word(q);
            String types = q.s("types").replaceAll("^,+|,+$", "");
            if (types.isEmpty()) throw new BackendServer.Fail("请选择错误类型");
            u.reports.add(m("wordId", id(w), "types", types, "createdTime", System.currentTimeMillis()));
            return m();
        });
        r.put("POST /word/word/hide", q -> { q.user().hidden.add(id(word(q))); return m(); });
        r.put("POST /word/word/record", q -> {
            BackendServer.User u = q.user();
            JsonObject w = word(q);
            JsonObject ex = examples.get(q.l("exampleId", 0));
            long exId = ex != null && ex.get("wordId").getAsLong() == id(w) ? q.l("exampleId", 0) : id(firstExample(w));
            long[] old = u.records.remove(id(w));
            u.records.put(id(w), new long[]{old == null ? s.nextId++ : old[0], exId, old == null ? 1 : old[2] + 1, System.currentTimeMillis()});
            return m();
        });
        r.put("POST /word/word/history/list", q -> {
            BackendServer.User u = q.user();
            List<Object> rows = new ArrayList<>();
            u.records.forEach((wid, h) -> rows.add(0, row(h[0], words.get(wid), h[1])));
            return page(rows, q.i("pageIndex", 1), q.i("pageSize", 10));
        });
        r.put("POST /word/word/history/clear", q -> { q.user().records.clear(); return m(); });

        // ---- libraries ----
        r.put("POST /word/library/list", q -> {
            List<Object> tabs = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                List<Object> list = new ArrayList<>();
                for (JsonObject l : libs.values()) if (l.get("categoryId").getAsLong() == id(c)) list.add(lib(l, q.user, false));
                tabs.add(m("id", id(c), "name", str(c, "name"), "description", str(c, "description"), "libraryList", list));
            }
            return page(tabs, 1, Math.max(1, tabs.size()));
        });
        r.put("POST /word/library/list/search", q -> {
            String key = q.s("searchKey").trim().toLowerCase();
            List<Object> list = new ArrayList<>();
            for (JsonObject l : libs.values())
                if ((str(l, "name") + " " + str(l, "description")).toLowerCase().contains(key)) list.add(lib(l, q.user, false));
            return page(list, 1, Math.max(1, list.size()));
        });
        r.put("POST /word/library/detail", q -> {
            JsonObject l = library(q.s("libraryId"));
            Map<String, Object> out = lib(l, q.user, true);
            List<Object> gifs = new ArrayList<>();
            for (long wid : libWords(l))
                for (JsonElement e : words.get(wid).getAsJsonArray("examples"))
                    if (gifs.size() < 6) gifs.add(m("gifUrl", media("gif", id(e.getAsJsonObject()), "gif"), "id", id(e.getAsJsonObject()), "word", str(words.get(wid), "word")));
            out.put("gifList", gifs);
            return out;
        });
        r.put("POST /word/library/user/add", q -> {
            BackendServer.User u = q.user();
            u.libs.put(id(library(q.s("libraryId"))), true);
            u.planModified = System.currentTimeMillis();
            return m();
        });
        r.put("POST /word/library/user/delete", q -> {
            BackendServer.User u = q.user();
            if (u.libs.remove(id(library(q.s("libraryId")))) == null) throw new BackendServer.Fail("该词库不在你的词库中");
            u.planModified = System.currentTimeMillis();
            return m();
        });
        r.put("POST /word/library/user/list", q -> {
            BackendServer.User u = q.user();
            List<Object> list = new ArrayList<>();
            for (long lid : u.libs.keySet()) list.add(lib(libs.get(lid), u, true));
            return page(list, 1, Math.max(1, list.size()));
        });
        r.put("POST /word/library/user/filter", q -> {
            BackendServer.User u = q.user();
            Set<Long> on = ids(q.s("libraryId"));
            u.libs.replaceAll((lid, was) -> on.isEmpty() || on.contains(lid));
            u.cursor = 0;
            return m();
        });
        r.put("POST /word/library/count", q -> {
            Set<Long> all = new LinkedHashSet<>();
            for (long lid : ids(q.s("libraryIds"))) if (libs.containsKey(lid)) all.addAll(libWords(libs.get(lid)));
            return all.size();
        });

        // ---- study plan ----
        r.put("POST /account/user/plan", q -> {
            BackendServer.User u = q.user();
            Set<Long> all = new LinkedHashSet<>();
            List<Object> config = new ArrayList<>();
            u.libs.forEach((lid, on) -> {
                config.add(m("libId", lid, "name", str(libs.get(lid), "name"), "isShow", on ? 1 : 0));
                if (on) all.addAll(libWords(libs.get(lid)));
            });
            int done = (int) all.stream().filter(u.records::containsKey).count();
            int remain = (all.size() - done + u.dayWord - 1) / u.dayWord;
            return m("id", u.id, "userId", u.id, "dayWord", u.dayWord, "sortType", u.sortType, "remainDay", remain, "wordCount", done,
                    "totalCount", all.size(), "endTime", System.currentTimeMillis() + remain * DAY, "createdTime", u.created,
                    "modifiedTime", u.planModified, "libConfigList", config);
        });
        r.put("POST /account/user/plan/save", q -> {
            BackendServer.User u = q.user();
            int dayWord = q.i("dayWord", 0);
            if (dayWord <= 0) throw new BackendServer.Fail("每日单词数需大于0");
            String cfg = q.s("libConfigList").trim();
            LinkedHashMap<Long, Boolean> next = new LinkedHashMap<>();
            if (cfg.startsWith("[")) {
                try {
                    for (JsonElement e : JsonParser.parseString(cfg).getAsJsonArray()) {
                        JsonObject c = e.getAsJsonObject();
                        next.put(c.get("libId").getAsLong(), !c.has("isShow") || c.get("isShow").getAsInt() == 1);
                    }
                } catch (RuntimeException e) { throw new BackendServer.Fail("词库配置格式错误"); }
            } else for (long lid : ids(cfg)) next.put(lid, true);
            for (long lid : next.keySet()) if (!libs.containsKey(lid)) throw new BackendServer.Fail("词库不存在");
            u.libs.clear();
            u.libs.putAll(next);
            u.dayWord = dayWord;
            u.sortType = q.i("sortType", u.sortType);
            u.planModified = System.currentTimeMillis();
            u.cursor = 0;
            return m();
        });
    }

    // ---- catalogue helpers ----

    static long id(JsonObject o) { return o.get("id").getAsLong(); }

    static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    String media(String kind, long id, String ext) { return s.baseUrl() + "/media/" + kind + "/" + id + "." + ext; }

    JsonObject word(BackendServer.Req q) {
        try {
            JsonObject w = words.get(Long.parseLong(q.s("wordId").trim()));
            if (w != null) return w;
        } catch (NumberFormatException ignored) { }
        throw new BackendServer.Fail("单词不存在");
    }

    JsonObject library(String id) {
        try {
            JsonObject l = libs.get(Long.parseLong(id.trim()));
            if (l != null) return l;
        } catch (NumberFormatException ignored) { }
        throw new BackendServer.Fail("词库不存在");
    }

    static Set<Long> ids(String list) {
        Set<Long> out = new LinkedHashSet<>();
        for (String p : list.split(",")) if (p.trim().matches("\\d+")) out.add(Long.parseLong(p.trim()));
        return out;
    }

    static List<Long> libWords(JsonObject l) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : l.getAsJsonArray("words")) out.add(e.getAsLong());
        return out;
    }

    static JsonObject firstExample(JsonObject w) { return w.getAsJsonArray("examples").get(0).getAsJsonObject(); }

    int score(JsonObject w) {
        int[] st = stats.getOrDefault(id(w), new int[2]);
        return st[0] + st[1];
    }

    /** Most searched and clicked words first, then the seeded hot list. */
    List<JsonObject> hot(int n) {
        List<String> seeded = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("hot")) seeded.add(e.getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : words.values()) if (score(w) > 0 || seeded.contains(str(w, "word"))) out.add(w);
        out.sort(Comparator.comparingInt((JsonObject w) -> -score(w)).thenComparingInt(w -> {
            int i = seeded.indexOf(str(w, "word"));
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        return out.subList(0, Math.min(n, out.size()));
    }

    /** The user's feed: words of the active libraries (all words when none), minus hidden, minus brushed unless repeat. */
    List<JsonObject> feed(BackendServer.User u) {
        Set<Long> ids = new LinkedHashSet<>();
        if (u != null) u.libs.forEach((lid, on) -> { if (on) ids.addAll(libWords(libs.get(lid))); });
        if (ids.isEmpty()) ids.addAll(words.keySet());
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids)
            if (u == null || !(u.hidden.contains(id) || (u.repeat == 0 && u.records.containsKey(id)))) out.add(words.get(id));
        // Random mode: one shuffled order per saved plan, which the cursor walks through.
        if (u != null && u.sortType == 1) Collections.shuffle(out, new Random(u.planModified));
        return out;
    }

    int collected(BackendServer.User u, JsonObject w) { return u != null && u.collect.containsKey(id(w)) ? 1 : 0; }

    List<Object> phonetics(JsonObject w) {
        return List.of(m("id", id(w) * 10 + 1, "type", 1, "phonetic", str(w, "uk")), m("id", id(w) * 10 + 2, "type", 2, "phonetic", str(w, "us")));
    }

    List<Object> classes(JsonObject w) {
        List<Object> out = new ArrayList<>();
        JsonArray cs = w.getAsJsonArray("classes");
        for (int i = 0; i < cs.size(); i++) {
            JsonArray c = cs.get(i).getAsJsonArray();
            long cid = id(w) * 10 + i + 1;
            List<Object> defs = List.of(
                    m("id", cid * 10 + 1, "wordId", id(w), "wordClassId", cid, "language", "cn", "content", c.get(2).getAsString(), "createdTime", t0, "modifiedTime", t0),
                    m("id", cid * 10 + 2, "wordId", id(w), "wordClassId", cid, "language", "en", "content", c.get(3).getAsString(), "createdTime", t0, "modifiedTime", t0));
            out.add(m("id", cid, "wordId", id(w), "type", c.get(0).getAsString(), "typeShort", c.get(1).getAsString(), "wordDefinitionList", defs,
                    "createdTime", t0, "modifiedTime", t0));
        }
        return out;
    }

    static List<Object> captions(JsonArray lines) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++)
            out.add(m("start", String.format("0:00:%02d", i * 3), "end", String.format("0:00:%02d", i * 3 + 3), "content", lines.get(i).getAsString()));
        return out;
    }

    List<Object> exampleList(JsonObject w) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("examples")) {
            JsonObject x = e.getAsJsonObject();
            long id = id(x);
            List<Object> en = captions(x.getAsJsonArray("en")), cn = captions(x.getAsJsonArray("cn"));
            out.add(m("id", id, "wordId", id(w), "videoUrl", media("clip", id, "mp4"), "audioUrl", media("audio", id, "mp3"),
                    "thumbnail", media("thumb", id, "jpg"), "gifUrl", media("gif", id, "gif"), "originUrl", media("origin", id, "html"),
                    "copyrightUrl", media("copyright", id, "html"), "content", str(x, "content"), "captionList", en, "captionCnList", cn,
                    "captionJson", GSON.toJson(en), "captionCnJson", GSON.toJson(cn), "createdTime", t0, "modifiedTime", t0));
        }
        return out;
    }

    Map<String, Object> brush(JsonObject w, BackendServer.User u) {
        List<Object> assoc = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("associates")) {
            JsonObject t = byText.get(e.getAsString().toLowerCase());
            assoc.add(m("word", e.getAsString(), "targetWordId", t == null ? "" : String.valueOf(id(t))));
        }
        long[] rec = u == null ? null : u.records.get(id(w));
        return m("id", id(w), "word", str(w, "word"), "type", w.get("type").getAsInt(), "audioCount", rec == null ? 0 : (int) rec[2],
                "collection", collected(u, w), "createdTime", t0, "modifiedTime", t0, "wordExampleList", exampleList(w), "wordAssociateList", assoc);
    }

    /** A collection or history row; the clip media come from the given example (0 → the word's first). */
    Map<String, Object> row(long rowId, JsonObject w, long exampleId) {
        long ex = examples.containsKey(exampleId) ? exampleId : id(firstExample(w));
        return m("id", rowId, "wordId", id(w), "word", str(w, "word"), "type", w.get("type").getAsInt(), "wordClassList", classes(w),
                "wordPhoneticList", phonetics(w), "audioUrl", media("audio", ex, "mp3"), "videoUrl", media("clip", ex, "mp4"),
                "gifUrl", media("gif", ex, "gif"), "thumbnail", media("thumb", ex, "jpg"), "isSpread", false, "isPlaying", false);
    }

    Map<String, Object> lib(JsonObject l, BackendServer.User u, boolean simple) {
        List<Long> ids = libWords(l);
        int exampleCount = 0, current = 0;
        for (long wid : ids) {
            exampleCount += words.get(wid).getAsJsonArray("examples").size();
            if (u != null && u.records.containsKey(wid)) current++;
        }
        boolean added = u != null && u.libs.containsKey(id(l));
        Map<String, Object> out = m("id", id(l), "name", str(l, "name"), "categoryId", l.get("categoryId").getAsLong(), "type", l.get("type").getAsInt(),
                "description", str(l, "description"), "wordCount", ids.size(), "exampleCount", exampleCount, "isAdd", added,
                "coverUrl", media("cover", id(l), "jpg"));
        if (simple) out.putAll(m("currentCount", current, "gifList", new ArrayList<>(), "deleted", false, "checked", added && u.libs.get(id(l))));
        return out;
    }
}
