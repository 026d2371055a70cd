/*
 * Part of the backend stand-in (see Backend): the MQTT broker of the app's real-time events, the
 * served Moquette broker embedded on 127.0.0.1, in memory, without telemetry or websocket. A client
 * logs in with its session token as password (MqttManager sends the user id and token), so only
 * tokens the backend issued connect.
 */
package backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

final class Broker {
    private final Store store;
    private final Server server = new Server();

    private int port;

    Broker(Store store) {
        this.store = store;
    }

    void start(int port) throws IOException {
        if (port == 0) {
            // a free port is picked here, so the broker's own port lookup (racy while it binds) is not needed
            try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
        }
        this.port = port;
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        p.setProperty("allow_anonymous", "false");
        IAuthenticator tokens = (clientId, username, password) ->
                password != null && store.session(new String(password, StandardCharsets.UTF_8)) != null;
        server.startServer(new MemoryConfig(p), Collections.emptyList(), null, tokens, null);
    }

    int port() {
        return port;
    }

    void publish(String topic, byte[] payload) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(payload)).build(), "backend");
    }

    void stop() {
        server.stopServer();
    }
}
