// A stand-in for the WordPress site the app reads, for running and testing here. It serves the
// parts of the WordPress REST API the app calls (posts, categories, comments, JWT login) and the
// uploaded media files, all computed from a site file (JSON) whose images live in a "media"
// directory beside it. Every URL it answers with points at the address it was reached on.
// Usage: java -cp gson.jar:<classes> wordpress.WordPressStandIn <port> <site.json>
package wordpress;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class WordPressStandIn {

    static class Site {
        List<Category> categories; List<Post> posts; List<Media> media; List<Comment> comments; List<User> users;
    }
    static class Category { int id, parent; String name, slug, description; }
    static class Post {
        int id, featuredMedia; String date, modified, link, title, excerpt, content; List<Integer> categories;
    }
    static class Media { int id; Map<String, String> sizes; }
    static class Comment { int id, post, parent, author; String authorName, authorUrl = "", date, content, avatar; }
    static class User { int id; String username, password, email, nicename, displayName, avatar; }

    static class ApiError extends RuntimeException {
        final int status; final String code;
        ApiError(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping().create();

    private Site site;
    private Path mediaDir;
    private HttpServer server;
    private final Map<String, User> tokens = new HashMap<>();

    public static WordPressStandIn start(int port, String siteFile) throws IOException {
        WordPressStandIn standIn = new WordPressStandIn();
        Site site = standIn.site = GSON.fromJson(Files.readString(Path.of(siteFile)), Site.class);
        site.categories.sort(Comparator.comparing(c -> c.name));
        site.comments.sort(Comparator.comparing((Comment c) -> c.date).reversed());
        standIn.mediaDir = Path.of(siteFile).resolveSibling("media");
        standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        standIn.server.createContext("/", standIn::handle);
        standIn.server.start();
        return standIn;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        WordPressStandIn standIn = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("WordPress stand-in for " + args[1] + " at " + standIn.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), route = ex.getRequestMethod() + " " + path;
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
        Path file = mediaDir.resolve(path.replace("/wp-content/uploads/", ""));
        try {
            // Only PNG files that exist under the media directory are served, and any other upload
            // falls through to the no-route 404, unlike WordPress, which serves every file type
            // from its uploads directory.
            if (route.startsWith("GET /wp-content/uploads/") && path.endsWith(".png") && Files.isRegularFile(file)) {
                send(ex, 200, Files.readAllBytes(file));
            } else if (route.equals("GET /wp-json/wp/v2/categories")) {
                List<Category> categories = page(ex, q, site.categories, false);
                send(ex, 200, categories.stream().map(c -> category(c, base)).toList());
            } else if (route.equals("GET /wp-json/wp/v2/posts")) {
                List<Post> posts = page(ex, q, findPosts(q), true);
                send(ex, 200, posts.stream().map(p -> post(p, base, q.containsKey("_embed"))).toList());
            } else if (route.matches("GET /wp-json/wp/v2/posts/\\d+")) {
                Post post = findPost(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
                send(ex, 200, post(post, base, q.containsKey("_embed")));
            } else if (route.equals("GET /wp-json/wp/v2/comments")) {
                int post = intParam(q, "post", 0);
                List<Comment> comments = page(ex, q, site.comments.stream().filter(c -> c.post == post).toList(), false);
                send(ex, 200, comments.stream().map(c -> comment(c, base)).toList());
            } else if (route.equals("POST /wp-json/wp/v2/comments")) {
                send(ex, 201, comment(addComment(ex.getRequestHeaders().getFirst("Authorization"), q), base));
            } else if (route.equals("POST /wp-json/jwt-auth/v1/token")) {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
                send(ex, 200, login(form.get("username"), form.get("password")));
            } else {
                throw new ApiError(404, "rest_no_route", "No route was found.");
            }
        } catch (ApiError e) {
            send(ex, e.status, map("code", e.code, "message", e.getMessage(), "data", map("status", e.status)));
        }
    }

    private List<Post> findPosts(Map<String, String> q) {
        int category = intParam(q, "categories", 0);
        String[] words = q.getOrDefault("search", "").toLowerCase().trim().split("\\s+");
        Comparator<Post> byDate = Comparator.comparing(p -> p.date);
        return site.posts.stream()
                .filter(p -> category == 0 || p.categories.contains(category))
                .filter(p -> Arrays.stream(words).allMatch((p.title + " " + p.excerpt + " " + p.content).toLowerCase()::contains))
                .sorted("asc".equals(q.get("order")) ? byDate : byDate.reversed())
                .toList();
    }

    private Post findPost(int id) {
        return site.posts.stream().filter(p -> p.id == id).findFirst()
                .orElseThrow(() -> new ApiError(404, "rest_post_invalid_id", "Invalid post ID."));
    }

    private Comment addComment(String authorization, Map<String, String> q) {
        User user = authorization == null ? null : tokens.get(authorization.replace("Bearer ", ""));
        if (user == null) {
            throw new ApiError(401, "rest_comment_login_required", "Sorry, you must be logged in to comment.");
        }
        Comment c = new Comment();
        c.id = site.comments.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.post = findPost(intParam(q, "post", 0)).id;
        c.author = user.id;
        c.authorName = user.displayName;
        c.avatar = user.avatar;
        c.date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        String text = q.getOrDefault("content", "");
        // Every angle bracket is escaped, so no markup survives in a posted comment, unlike
        // WordPress, which keeps an allowed set of HTML tags in comments.
        c.content = "<p>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p>";
        site.comments.add(0, c);
        return c;
    }

    private Map<String, Object> login(String username, String password) {
        User user = site.users.stream().filter(u -> u.username.equals(username) && u.password.equals(password))
                .findFirst().orElseThrow(() -> new ApiError(403, "[jwt_auth] incorrect_password", "Wrong username or password."));
        // Tokens are random UUIDs kept in memory and lost when the process stops, not the signed
        // JWTs that the WordPress JWT authentication plugin issues.
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return map("token", token, "user_email", user.email, "user_nicename", user.nicename,
                "user_display_name", user.displayName);
    }

    /** Cuts one page out of a list and sets the X-WP-Total headers; a page past the end of posts is an error. */
    private <T> List<T> page(HttpExchange ex, Map<String, String> q, List<T> all, boolean posts) {
        // per_page has no upper bound here, unlike WordPress, which rejects values above 100.
        int perPage = intParam(q, "per_page", 10), page = intParam(q, "page", 1);
        int total = all.size(), pages = (total + perPage - 1) / perPage;
        if (posts && total > 0 && page > pages) {
            throw new ApiError(400, "rest_post_invalid_page_number", "The page number is too large.");
        }
        ex.getResponseHeaders().set("X-WP-Total", "" + total);
        ex.getResponseHeaders().set("X-WP-TotalPages", "" + pages);
        return all.stream().skip((page - 1L) * perPage).limit(perPage).toList();
    }

    private Map<String, Object> category(Category c, String base) {
        long count = site.posts.stream().filter(p -> p.categories.contains(c.id)).count();
        return map("id", c.id, "count", count, "description", c.description,
                "link", base + "category/" + c.slug + "/", "name", c.name, "slug", c.slug,
                "taxonomy", "category", "parent", c.parent, "meta", List.of());
    }

    private Map<String, Object> post(Post p, String base, boolean embed) {
        Map<String, Object> m = map("id", p.id, "date", p.date, "modified", p.modified, "link", base + p.link,
                "title", map("rendered", p.title), "excerpt", map("rendered", p.excerpt),
                "content", map("rendered", p.content), "categories", p.categories, "featured_media", p.featuredMedia);
        if (!embed) return m;
        // Embedding adds only the featured media, while WordPress's _embed also pulls in other
        // linked resources such as the author and the post's terms.
        Map<String, Object> embedded = new HashMap<>();
        String uploads = base + "wp-content/uploads/";
        for (Media media : site.media) {
            if (media.id != p.featuredMedia) continue;
            Map<String, Object> sizes = new LinkedHashMap<>();
            media.sizes.forEach((size, file) -> sizes.put(size, map("source_url", uploads + file)));
            embedded.put("wp:featuredmedia", List.of(map("id", media.id,
                    "source_url", uploads + media.sizes.get("full"), "media_details", map("sizes", sizes))));
        }
        m.put("_embedded", embedded);
        return m;
    }

    private Map<String, Object> comment(Comment c, String base) {
        // Avatar URLs point at files in the uploads path with the size appended after "?s=",
        // rather than at Gravatar, which WordPress uses by default.
        String avatar = base + "wp-content/uploads/" + c.avatar + "?s=";
        return map("id", c.id, "post", c.post, "parent", c.parent, "author", c.author, "author_name", c.authorName,
                "author_url", c.authorUrl, "date", c.date, "content", map("rendered", c.content),
                "link", base + findPost(c.post).link + "#comment-" + c.id, "status", "approved", "type", "comment",
                "author_avatar_urls", map("24", avatar + 24, "48", avatar + 48, "96", avatar + 96));
    }

    /** Sends a file's bytes as a PNG image and anything else as JSON. */
    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        boolean png = body instanceof byte[];
        byte[] bytes = png ? (byte[]) body : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        return Integer.parseInt(q.getOrDefault(name, "" + def));
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = URLDecoder.decode(pair, StandardCharsets.UTF_8).split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return params;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
