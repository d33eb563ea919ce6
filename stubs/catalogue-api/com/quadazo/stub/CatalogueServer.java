// Stand-in for the catalogue REST API that the app reads (a server that cannot be had here).
package com.quadazo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the catalogue REST API the app reads (paths under /api/, matched case-insensitively).
 * Every answer is computed from /catalogue.json (loaded from the class path) and the request.
 * Image and datasheet URLs point at this server ("http://127.0.0.1:port" + "/img/..." or "/docs/..."),
 * which answers them with 404, so nothing reaches the network. Unknown paths answer 404.
 */
public final class CatalogueServer {
    /** Products per page of product/productsearchpaging/Post; pagenumber is 1-based. */
    public static final int PAGE_SIZE = 10;
    /** The system property ApiCalls reads its BASEURL from (once, when ApiCalls is loaded). */
    public static final String BASEURL_PROPERTY = "catalog.api.baseurl";
    private static CatalogueServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final JSONObject data;
    private final JSONObject site;
    private final Map<String, JSONObject> catByUrl = new HashMap<>();
    private final Map<Integer, JSONObject> catById = new HashMap<>();
    private final Map<Integer, JSONObject> parentOf = new HashMap<>();
    private final List<JSONObject> tops = new ArrayList<>();
    private final Map<Integer, JSONObject> productById = new LinkedHashMap<>();
    private final Map<Integer, List<JSONObject>> productsByCat = new HashMap<>();
    private final Map<Integer, JSONObject> seriesById = new HashMap<>();
    private final Map<Integer, JSONObject> groupOfValue = new HashMap<>();
    private final Map<Integer, String> valueText = new HashMap<>();
    private final List<JSONObject> requestForms = new CopyOnWriteArrayList<>();
    private final List<JSONObject> contactForms = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile Boolean offerOpensProduct;

    private CatalogueServer(JSONObject data, int port) throws IOException, JSONException {
        this.data = data;
        this.site = data.getJSONObject("website");
        indexCategories(data.getJSONArray("categories"), null);
        JSONArray list = data.getJSONArray("series");
        for (int i = 0; i < list.length(); i++) seriesById.put(list.getJSONObject(i).getInt("id"), list.getJSONObject(i));
        list = data.getJSONArray("attributefilters");
        for (int i = 0; i < list.length(); i++) {
            JSONArray values = list.getJSONObject(i).getJSONArray("values");
            for (int j = 0; j < values.length(); j++) groupOfValue.put(values.getJSONObject(j).getInt("id"), list.getJSONObject(i));
            for (int j = 0; j < values.length(); j++) valueText.put(values.getJSONObject(j).getInt("id"), values.getJSONObject(j).getString("value"));
        }
        list = data.getJSONArray("products");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            JSONObject c = catByUrl.get(p.getString("cat").toLowerCase(Locale.ROOT));
            if (c == null || !seriesById.containsKey(p.getInt("series"))) throw new JSONException("bad product " + p);
            productById.put(p.getInt("id"), p);
            productsByCat.get(c.getInt("id")).add(p);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "catalogue-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 lets the OS choose. */
    public static CatalogueServer start(int port) throws IOException {
        try (InputStream in = CatalogueServer.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("/catalogue.json is not on the class path");
            return new CatalogueServer(new JSONObject(new String(readAll(in), StandardCharsets.UTF_8)), port);
        } catch (JSONException e) {
            throw new IOException("bad /catalogue.json: " + e.getMessage(), e);
        }
    }

    /**
     * One server per class loader, started on first use, with {@link #BASEURL_PROPERTY} set to its baseUrl().
     * A Robolectric sandbox loads this class and ApiCalls once for all its tests, so call this before anything
     * touches ApiCalls; it is never stopped (use reset() between tests).
     */
    public static synchronized CatalogueServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty(BASEURL_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    /** Forgets the recorded forms and requests and the isproductview override. */
    public void reset() { requestForms.clear(); contactForms.clear(); requests.clear(); offerOpensProduct = null; }

    public int port() { return http.getAddress().getPort(); }
    /** "http://127.0.0.1:port/api/", the value for the app's base URL. */
    public String baseUrl() { return hostUrl() + "/api/"; }
    /** "http://127.0.0.1:port", sent as every "imagehostname". */
    public String hostUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Bodies posted to Product/SaveRequestform (ProductSpecification's request form), oldest first. */
    public List<JSONObject> requestForms() { return new ArrayList<>(requestForms); }
    /** Bodies posted to ContactUs/post (ContactUsForm), oldest first. */
    public List<JSONObject> contactForms() { return new ArrayList<>(contactForms); }
    /** Every request seen, as "METHOD /path?query" plus " body" for requests with a body. */
    public List<String> requests() { return new ArrayList<>(requests); }

    /** Overrides the data file's "isproductview" (1: offer frames open ProductDetail). */
    public void setOfferOpensProduct(boolean opensProduct) { offerOpensProduct = opensProduct; }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            Object result = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), body);
            if (result == null) { status = 404; result = o("message", "No resource at " + ex.getRequestURI().getPath()); }
            out = result.toString();
        } catch (Exception e) { // a body that is not JSON: 400; a fault of the stand-in: 500
            status = e instanceof JSONException ? 400 : 500;
            out = "{\"message\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object route(String method, String path, String query, String body) throws JSONException {
        if (path == null || !path.startsWith("/api/")) return null;
        String p = path.substring(5).toLowerCase(Locale.ROOT).replaceAll("/+$", "");
        int slash = p.lastIndexOf('/');
        String head = slash < 0 ? p : p.substring(0, slash);
        String last = slash < 0 ? "" : p.substring(slash + 1);
        if (method.equals("GET")) {
            switch (p) {
                case "menu/weoffer": return offers(param(query, "id"));
                case "country/ddlgetallcountry": return ddl("countries", "text", "value");
                case "productseries/ddlgetallproductseries": return ddl("series", "name", "id");
                default: break;
            }
            switch (head) {
                case "menu/webmenu": return isSite(last) ? menu() : new JSONArray();
                case "product/gettranding": return isSite(last) ? trending() : new JSONArray();
                case "banner/webbanner": return isSite(last) ? banners() : new JSONArray();
                case "product/webproductget": return perProduct(last, 0);
                case "productattribute/webget": return perProduct(last, 1);
                case "productgallery/webget": return perProduct(last, 2);
                case "productfeature/webget": return perProduct(last, 3);
                default: return null;
            }
        }
        if (!method.equals("POST")) return null;
        JSONObject b = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        switch (p) {
            case "product/webproduct/post":           // products of category "urlkey" and its descendants
            case "product/webparentproduct/post": {   // same, each tagged with the child of "urlkey" it sits under
                JSONObject c = catByUrl.get(b.optString("urlkey").trim().toLowerCase(Locale.ROOT));
                return c == null ? new JSONArray() : productList(productsUnder(c), c);
            }
            case "product/webattributefilter": return attributeFilter(b.optString("categoryurlkey").trim());
            case "product/productsearchpaging/post": return search(b);
            case "product/webproductsearchfilter": return filter(b);
            case "product/saverequestform": return saveForm(requestForms, b, "Your request has been saved");
            case "contactus/post": return saveForm(contactForms, b, "Thank you for contacting us");
            default: return null;
        }
    }

    private JSONArray menu() throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject c : tops) out.put(category(c, 0));
        return out;
    }

    /** Top categories always carry a "children" array; below them a category without children has null. */
    private JSONObject category(JSONObject c, int depth) throws JSONException {
        String url = c.getString("url"), name = c.getString("name"), desc = c.optString("desc");
        JSONObject parent = parentOf.get(c.getInt("id"));
        JSONArray kids = new JSONArray(), list = c.optJSONArray("children");
        for (int i = 0; list != null && i < list.length(); i++) kids.put(category(list.getJSONObject(i), depth + 1));
        return o("categoryid", c.getInt("id"), "categoryname", name, "categorydesc", desc, "urlkey", url,
                "parentid", parent == null ? 0 : parent.getInt("id"), "productcount", productsUnder(c).size(),
                "iconcolor", c.optString("color", "null"), "imagehostname", hostUrl(),
                "categoryimage", url + ".png", "categoryimagepath", "/img/categories/" + url + ".png",
                "categorylargeimage", url + "-large.png", "categorylargeimagepath", "/img/categories/" + url + "-large.png",
                "metatitle", name, "metadescription", desc, "metakeyword", name.toLowerCase(Locale.ROOT),
                "children", depth == 0 || kids.length() > 0 ? kids : JSONObject.NULL);
    }

    private JSONObject offers(String websiteId) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray offers = data.getJSONArray("offers");
        for (int i = 0; (websiteId == null || isSite(websiteId)) && i < offers.length(); i++) {
            JSONObject f = offers.getJSONObject(i);
            String img = "offer-" + f.getInt("id");
            JSONObject c = catByUrl.get(f.getString("url"));
            list.put(stamp(o("id", f.getInt("id"), "urlkey", f.getString("url"), "categoryid", c.getInt("id"),
                    "productid", f.getInt("product"), "modelnumber", f.getString("title"),
                    "shortdescription", f.getString("text"), "message", f.optString("text"), "type", 1,
                    "imagehostname", hostUrl(), "shortimage", img + ".png", "shortimagepath", "/img/offers/" + img + ".png",
                    "largeimage", img + "-large.png", "largeimagepath", "/img/offers/" + img + "-large.png")));
        }
        Boolean override = offerOpensProduct;
        boolean opens = override != null ? override : data.optInt("isproductview") == 1;
        return o("upcominglist", list, "isproductview", opens ? 1 : 0);
    }

    private JSONArray trending() throws JSONException {
        JSONArray ids = data.getJSONArray("trending"), out = new JSONArray();
        for (int i = 0; i < ids.length(); i++) out.put(detail(productById.get(ids.getInt(i))).put("totalCount", ids.length()));
        return out;
    }

    private JSONArray banners() throws JSONException {
        JSONArray list = data.getJSONArray("banners"), out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            String img = "banner-" + b.getInt("id"), front = b.optBoolean("front") ? img + "-front.png" : "";
            out.put(stamp(o("bannerid", b.getInt("id"), "websiteid", site.getInt("id"), "title", b.getString("title"),
                    "description", b.getString("text"), "bannerurl", "", "imagehostname", hostUrl(),
                    "image", img + ".jpg", "imagepath", "/img/banners/" + img + ".jpg", "bannerfrontimage", front,
                    "bannerfrontimagepath", front.isEmpty() ? "" : "/img/banners/" + front)));
        }
        return out;
    }

    /** Drop-down list rows {text, value, disabled, selected, group} as Country and ProductSeries give them. */
    private JSONArray ddl(String list, String text, String value) throws JSONException {
        JSONArray rows = data.getJSONArray(list), out = new JSONArray();
        for (int i = 0; i < rows.length(); i++)
            out.put(o("text", rows.getJSONObject(i).getString(text), "value", String.valueOf(rows.getJSONObject(i).getInt(value)),
                    "disabled", false, "selected", false, "group", JSONObject.NULL));
        return out;
    }

    /** kind 0: product detail, 1: attributes, 2: gallery, 3: features; an unknown id gives []. */
    private JSONArray perProduct(String id, int kind) throws JSONException {
        JSONObject p = productById.get(toInt(id, Integer.MIN_VALUE));
        JSONArray out = new JSONArray();
        if (p == null) return out;
        int pid = p.getInt("id"), n = 0;
        if (kind == 0) out.put(detail(p));
        if (kind == 1) {
            JSONArray attrs = p.getJSONArray("attrs");
            for (int i = 0; i < attrs.length(); i++)
                out.put(o("productattributeid", pid * 100 + ++n, "productid", pid,
                        "name", groupOfValue.get(attrs.getInt(i)).getString("name"), "defaultvalue", valueText.get(attrs.getInt(i))));
            out.put(o("productattributeid", pid * 100 + ++n, "productid", pid, "name", "Series", "defaultvalue", seriesOf(p).getString("name")));
            JSONObject specs = p.optJSONObject("specs");
            for (Iterator<String> k = specs == null ? Collections.<String>emptyIterator() : specs.keys(); k.hasNext(); ) {
                String name = k.next();
                out.put(o("productattributeid", pid * 100 + ++n, "productid", pid, "name", name, "defaultvalue", specs.getString(name)));
            }
        }
        for (int i = 1; kind == 2 && i <= p.optInt("gallery"); i++)
            out.put(o("productgalleryid", pid * 100 + i, "productid", pid, "sortorder", i, "imagehostname", hostUrl(),
                    "image", "/img/gallery/" + slug(p) + "-" + i + ".png"));
        JSONArray features = p.optJSONArray("features");
        for (int i = 0; kind == 3 && features != null && i < features.length(); i++)
            out.put(o("productfeatureid", pid * 100 + i + 1, "productid", pid, "description", features.getString(i)));
        return out;
    }

    /** Groups with the values carried by products under the category (all groups and values when no key is sent). */
    private JSONArray attributeFilter(String url) throws JSONException {
        Set<Integer> carried = null;
        if (!url.isEmpty()) {
            JSONObject c = catByUrl.get(url.toLowerCase(Locale.ROOT));
            if (c == null) return new JSONArray();
            carried = new HashSet<>();
            for (JSONObject p : productsUnder(c)) carried.addAll(attrs(p));
        }
        JSONArray groups = data.getJSONArray("attributefilters"), out = new JSONArray();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            JSONArray values = g.getJSONArray("values"), kids = new JSONArray();
            for (int j = 0; j < values.length(); j++) {
                int id = values.getJSONObject(j).getInt("id");
                if (carried == null || carried.contains(id))
                    kids.put(o("attributefilterid", g.getInt("id"), "attributefiltername", g.getString("name"), "id", id,
                            "attributefiltervalue", valueText.get(id), "categoryurlkey", url, "type", g.optInt("type", 1)));
            }
            if (kids.length() > 0)
                out.put(o("attributefilterid", g.getInt("id"), "attributefiltername", g.getString("name"), "id", g.getInt("id"),
                        "attributefiltervalue", g.getString("name"), "categoryurlkey", url, "type", g.optInt("type", 1), "children", kids));
        }
        return out;
    }

    /** Case-insensitive substring match on model number, short description and series name; one page per call. */
    private JSONArray search(JSONObject b) throws JSONException {
        String q = b.optString("searchvalue").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, b.optInt("pagenumber", 1));
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject p : allProducts()) {
            String text = (p.getString("model") + "\n" + p.getString("desc") + "\n" + seriesOf(p).getString("name")).toLowerCase(Locale.ROOT);
            if (text.contains(q)) hits.add(p);
        }
        int from = Math.min(hits.size(), (page - 1) * PAGE_SIZE);
        return productList(hits.subList(from, Math.min(hits.size(), from + PAGE_SIZE)), null);
    }

    /**
     * Products under category "categoryid" (any category when absent), of series "seriesid" when it is a
     * number other than 0, carrying the attribute value ids in "attributes" (comma separated): within one
     * attribute group any of the chosen values will do, across groups all groups must match.
     */
    private JSONArray filter(JSONObject b) throws JSONException {
        String cid = b.optString("categoryid").trim();
        JSONObject c = null;
        if (!cid.isEmpty() && !cid.equals("null")) {
            c = catById.get(toInt(cid, Integer.MIN_VALUE));
            if (c == null) return new JSONArray();
        }
        int series = toInt(b.optString("seriesid").trim(), 0);
        Object a = b.opt("attributes");
        String attributes = a instanceof JSONArray ? ((JSONArray) a).join(",") : a == null || a == JSONObject.NULL ? "" : a.toString();
        Map<Integer, Set<Integer>> wanted = new HashMap<>();
        for (String s : attributes.replace("\"", "").split(",")) {
            int v = toInt(s.trim(), Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) continue;
            JSONObject g = groupOfValue.get(v);
            Integer key = g == null ? -v : g.getInt("id");
            if (!wanted.containsKey(key)) wanted.put(key, new HashSet<Integer>());
            wanted.get(key).add(v);
        }
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject p : c == null ? allProducts() : productsUnder(c)) {
            boolean ok = series == 0 || p.getInt("series") == series;
            for (Set<Integer> group : wanted.values()) ok &= !Collections.disjoint(group, attrs(p));
            if (ok) hits.add(p);
        }
        return productList(hits, c);
    }

    /** Keeps the form; answers [{"status": true}] when it has a name and an email, else status false. */
    private JSONArray saveForm(List<JSONObject> store, JSONObject form, String message) throws JSONException {
        store.add(form);
        boolean ok = !form.optString("name").trim().isEmpty() && !form.optString("email").trim().isEmpty();
        return new JSONArray().put(o("status", ok, "id", store.size(), "message", ok ? message : "name and email are required"));
    }

    private JSONArray productList(List<JSONObject> products, JSONObject anchor) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject p : products) out.put(listItem(p, anchor));
        return out;
    }

    /** A product list row; with an anchor category it also names the anchor's child the product sits under. */
    private JSONObject listItem(JSONObject p, JSONObject anchor) throws JSONException {
        JSONObject c = catOf(p), parent = parentOf.get(c.getInt("id")), s = seriesOf(p);
        StringBuilder attrs = new StringBuilder();
        for (Integer v : attrs(p)) attrs.append(attrs.length() == 0 ? "" : ",").append(v);
        JSONObject o = o("websiteid", site.getInt("id"), "productid", p.getInt("id"), "modelnumber", p.getString("model"),
                "shortdescription", p.getString("desc"), "urlkey", slug(p), "isnew", p.optInt("new"), "attributes", attrs.toString(),
                "imagehostname", hostUrl(), "shortimage", slug(p) + ".png", "shortimagepath", "/img/products/" + slug(p) + ".png",
                "seriesid", s.getInt("id"), "seriesname", s.getString("name"), "seriescolor", s.getString("color"),
                "categoryid", c.getInt("id"), "categoryname", c.getString("name"), "parentcategory", parent == null ? "" : parent.getString("name"));
        if (anchor == null) return o;
        JSONObject child = c;
        while (child != anchor) {
            JSONObject up = parentOf.get(child.getInt("id"));
            if (up == null || up == anchor) break;
            child = up;
        }
        return o.put("childCategoryid", child.getInt("id")).put("childCategoryname", child.getString("name"))
                .put("categoryurlkey", anchor.getString("url")).put("childurlkey", child.getString("url"));
    }

    /** Product detail (WebProductGet) and trending rows share this shape. */
    private JSONObject detail(JSONObject p) throws JSONException {
        JSONObject c = catOf(p), s = seriesOf(p);
        String slug = slug(p), desc = p.getString("desc");
        return stamp(o("productid", p.getInt("id"), "modelnumber", p.getString("model"), "shortdescription", desc,
                "itemdescription", desc + ". " + s.getString("name") + " series.", "urlkey", slug, "isnew", p.optInt("new"),
                "categoryid", c.getInt("id"), "categoryname", c.getString("name"), "seriesid", s.getInt("id"), "seriesname", s.getString("name"),
                "brandid", 1, "brandname", site.getString("name"), "websiteids", site.getInt("id"), "websitename", site.getString("name"),
                "websitetitle", p.getString("model"), "viewonweb", 1, "imagetype", 1, "message", "", "metadescription", desc,
                "metakeyword", p.getString("model"), "imagehostname", hostUrl(), "shortimage", slug + ".png",
                "shortimagepath", "/img/products/" + slug + ".png", "largeimage", slug + "-large.png",
                "largeimagepath", "/img/products/" + slug + "-large.png", "datasheetfile", slug + ".pdf", "datasheetfilepath", "/docs/" + slug + ".pdf"));
    }

    private void indexCategories(JSONArray list, JSONObject parent) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            JSONObject c = list.getJSONObject(i);
            catByUrl.put(c.getString("url").toLowerCase(Locale.ROOT), c);
            catById.put(c.getInt("id"), c);
            productsByCat.put(c.getInt("id"), new ArrayList<JSONObject>());
            if (parent == null) tops.add(c);
            else parentOf.put(c.getInt("id"), parent);
            if (c.optJSONArray("children") != null) indexCategories(c.getJSONArray("children"), c);
        }
    }

    /** Products of the category and its descendants, in tree order. */
    private List<JSONObject> productsUnder(JSONObject c) throws JSONException {
        List<JSONObject> out = new ArrayList<>(productsByCat.get(c.getInt("id")));
        JSONArray kids = c.optJSONArray("children");
        for (int i = 0; kids != null && i < kids.length(); i++) out.addAll(productsUnder(kids.getJSONObject(i)));
        return out;
    }

    private List<JSONObject> allProducts() throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject top : tops) out.addAll(productsUnder(top));
        return out;
    }

    private JSONObject catOf(JSONObject p) throws JSONException { return catByUrl.get(p.getString("cat").toLowerCase(Locale.ROOT)); }
    private JSONObject seriesOf(JSONObject p) throws JSONException { return seriesById.get(p.getInt("series")); }
    private static String slug(JSONObject p) throws JSONException { return p.getString("model").toLowerCase(Locale.ROOT); }

    private static List<Integer> attrs(JSONObject p) throws JSONException {
        List<Integer> out = new ArrayList<>();
        JSONArray a = p.getJSONArray("attrs");
        for (int i = 0; i < a.length(); i++) out.add(a.getInt(i));
        return out;
    }

    private JSONObject stamp(JSONObject o) throws JSONException {
        String who = site.getString("admin"), when = site.getString("date");
        return o.put("status", true).put("isdeleted", false).put("createdbyid", 1).put("createdbyname", who)
                .put("createddatetime", when).put("updatedbyid", 1).put("updatedbyname", who).put("updateddatatime", when);
    }

    private boolean isSite(String id) throws JSONException { return String.valueOf(site.getInt("id")).equals(id == null ? "" : id.trim()); }

    private static String param(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(name)) return pair.substring(eq + 1);
        }
        return null;
    }

    private static int toInt(String s, int fallback) {
        try { return Integer.parseInt(s); } catch (NumberFormatException | NullPointerException e) { return fallback; }
    }

    private static JSONObject o(Object... keyValues) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
