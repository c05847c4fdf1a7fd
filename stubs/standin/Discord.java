// Stand-in for Discord's servers, which cannot be reached from here: the REST calls and the gateway
// that JDA uses to log a bot in and post a message, for one bot token and one guild with one text
// channel. JDA reaches it through the JVM settings in stubs/server (hosts file and trust store).
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import net.dv8tion.jda.api.entities.Activity;
import net.dv8tion.jda.api.utils.data.DataArray;
import net.dv8tion.jda.api.utils.data.DataObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

public final class Discord {

    private static final String BOT_ID = "1000000000000000001";
    private static final String GUILD_ID = "1000000000000000002";
    private static final String USER = "{\"id\":\"" + BOT_ID + "\",\"username\":\"Leveller\",\"discriminator\":\"0001\",\"bot\":true}";

    private final String token;
    private final String channelId;
    private final HttpsServer rest;
    private final WebSocketServer gateway;

    /**
     * Listens on discord.com (127.0.0.1) and gateway.discord.gg (127.0.0.2), port 443, with the key
     * store that javax.net.ssl.keyStore names.
     */
    public Discord(String token, String channelId) throws IOException, NoSuchAlgorithmException {
        this.token = token;
        this.channelId = channelId;
        SSLContext ssl = SSLContext.getDefault();
        rest = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        rest.setHttpsConfigurator(new HttpsConfigurator(ssl));
        rest.createContext("/api/v10/", this::answer);
        gateway = new Gateway();
        gateway.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
    }

    /**
     * Arguments: the bot token it accepts and the id of its text channel. Runs until it is killed.
     */
    public static void main(String[] args) throws Exception {
        new Discord(args[0], args[1]).start();
        System.out.println("Discord stand-in: accepting the given token, channel " + args[1]);
    }

    public void start() {
        rest.start();
        gateway.start();
    }

    public void stop() throws InterruptedException {
        rest.stop(0);
        gateway.stop();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring("/api/v10".length());
        int status = 200;
        String body;
        if (!("Bot " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            body = "{\"code\":0,\"message\":\"401: Unauthorized\"}";
        } else if (route.equals("GET /users/@me")) {
            body = USER;
        } else if (route.equals("POST /channels/" + channelId + "/messages")) {
            DataObject message = DataObject.fromJson(exchange.getRequestBody());
            print(message.getArray("embeds"));
            long id = System.currentTimeMillis() - 1420070400000L << 22;
            // The reply echoes the request body with only an id, channel, type, author and empty
            // mentions added, fewer fields than Discord returns for a message.
            body = message.put("id", String.valueOf(id)).put("channel_id", channelId).put("type", 0)
                    .put("author", DataObject.fromJson(USER)).put("mentions", DataArray.empty())
                    .put("mention_roles", DataArray.empty()).toString();
        } else {
            status = 404;
            body = "{\"code\":0,\"message\":\"404: Not Found\"}";
        }
        byte[] bytes = body.getBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /**
     * Prints each embed and marks it as Discord does, with type rich.
     */
    private void print(DataArray embeds) {
        for (int i = 0; i < embeds.length(); i++) {
            DataObject embed = embeds.getObject(i).put("type", "rich");
            System.out.println(String.format("Discord: embed in channel %s: title \"%s\", description \"%s\", colour #%06x, author %s (%s, %s), footer \"%s\" (%s)",
                    channelId, field(embed, "title"), field(embed, "description"), embed.getInt("color", 0),
                    field(embed, "author.name"), field(embed, "author.url"), field(embed, "author.icon_url"),
                    field(embed, "footer.text"), field(embed, "footer.icon_url")));
        }
    }

    /**
     * The string at a dotted path, or null where Discord's embed leaves it out.
     */
    private static String field(DataObject embed, String path) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1 && embed != null; i++) {
            embed = embed.optObject(keys[i]).orElse(null);
        }
        return embed == null ? null : embed.getString(keys[keys.length - 1], null);
    }

    private class Gateway extends WebSocketServer {

        Gateway() {
            super(new InetSocketAddress("127.0.0.2", 443));
            setReuseAddr(true);
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            socket.send("{\"op\":10,\"d\":{\"heartbeat_interval\":41250}}");
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            DataObject message = DataObject.fromJson(text);
            // Only heartbeat and identify are handled; any other opcode, such as resume, is
            // ignored, whereas Discord's gateway answers it.
            if (message.getInt("op") == 1) {
                socket.send("{\"op\":11}");
            } else if (message.getInt("op") == 2) {
                identify(socket, message.getObject("d"));
            }
        }

        private void identify(WebSocket socket, DataObject identify) {
            if (!token.equals(identify.getString("token"))) {
                socket.close(4004, "Authentication failed.");
                return;
            }
            DataObject presence = identify.getObject("presence");
            DataObject activity = presence.getArray("activities").getObject(0);
            System.out.println("Discord: the bot logged in with status " + presence.getString("status") + ", activity "
                    + Activity.ActivityType.fromKey(activity.getInt("type")).name().toLowerCase() + " " + activity.getString("name"));
            // Sequence numbers are fixed at 1 and 2, and the single guild holds only the bot as
            // member and one text channel.
            socket.send("{\"op\":0,\"s\":1,\"t\":\"READY\",\"d\":{\"v\":10,\"session_id\":\"standin\",\"user\":" + USER
                    + ",\"guilds\":[{\"id\":\"" + GUILD_ID + "\",\"unavailable\":true}],\"private_channels\":[]}}");
            socket.send("{\"op\":0,\"s\":2,\"t\":\"GUILD_CREATE\",\"d\":{\"id\":\"" + GUILD_ID + "\",\"name\":\"Leveller\",\"owner_id\":\"" + BOT_ID
                    + "\",\"afk_timeout\":60,\"member_count\":1,\"members\":[{\"user\":" + USER + ",\"roles\":[]}],\"roles\":[],"
                    + "\"channels\":[{\"id\":\"" + channelId + "\",\"type\":0,\"name\":\"levels\",\"position\":0,\"permission_overwrites\":[]}],"
                    + "\"threads\":[],\"emojis\":[],\"stickers\":[],\"voice_states\":[]}}");
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            System.out.println("Discord: the bot disconnected (" + code + ")");
        }

        @Override
        public void onError(WebSocket socket, Exception e) {
            e.printStackTrace();
        }

        @Override
        public void onStart() {
        }
    }
}
