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

    Broker(Store store) {
        this.store = store;
    }

    void start(int port) throws IOException {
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
        // the port is known once the socket is bound, which happens in the background
        for (int i = 0; i < 200 && boundPort() <= 0; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (boundPort() <= 0) throw new IOException("MQTT broker did not bind");
    }

    /** The broker's port, or -1 while its acceptor is still registering it on another thread. */
    private int boundPort() {
        try {
            return server.getPort();
        } catch (java.util.ConcurrentModificationException e) {
            return -1;
        }
    }

    int port() {
        return server.getPort();
    }

    void publish(String topic, byte[] payload) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(payload)).build(), "backend");
    }

    void stop() {
        server.stopServer();
    }
}
