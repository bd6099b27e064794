/*
 * Runs one MQTT session over Paho's asynchronous client. The order is init, then configure,
 * setListener and setting subscribeTopic, then connect. Each result, the lost connection and each
 * parsed message are reported to the single listener. A successful connect triggers the
 * subscription on its own, and publish sends UTF-8 text to publishTopic once connect has created
 * the client.
 */
package app.mqtt.client;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The letters' MQTT session: connects to the broker, subscribes to subscribeTopic, publishes to
 * publishTopic and hands arriving JSON messages to its listener. The broker address is the
 * system property "mqtt.server".
 */
public class MqttClientWrapper {
    /**
     * Receives every outcome; connect and subscribe report success or failure here rather than by
     * return value.
     */
    public interface MqttListener {
        void onConnectResult(boolean success, Throwable error);

        void onConnectionLost();

        void onSubscribeResult(boolean success, Throwable error);

        void onMessageArrived(JSONObject message);
    }

    private static Context appContext;

    public String subscribeTopic;
    public String publishTopic;
    private String clientId;
    private MqttListener listener;
    private MqttAsyncClient client;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void configure(String groupId) {
        // Appending System.nanoTime gives each configure call a new id, so two sessions for the
        // same group don't share a client id; without init, "app" stands in for the package name.
        clientId = groupId + "@" + (appContext == null ? "app" : appContext.getPackageName()) + System.nanoTime();
    }

    public void setListener(MqttListener listener) {
        this.listener = listener;
    }

    /**
     * Returns before the connection exists and reports the result later through onConnectResult.
     * The callbacks call listener without a null check, so setListener must run first, and
     * configure must run first to supply the id.
     */
    public void connect() throws MqttException {
        // When the property is unset, the client falls back to the local default address;
        // in-flight messages are kept in memory only.
        client = new MqttAsyncClient(System.getProperty("mqtt.server", "tcp://127.0.0.1:1883"), clientId, new MemoryPersistence());
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                listener.onConnectionLost();
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws JSONException {
                JSONObject json;
                // A payload that is not a JSON object is dropped without notice, so the listener
                // only ever sees parsed objects.
                try {
                    json = new JSONObject(new String(message.getPayload(), StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    return;
                }
                listener.onMessageArrived(json);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        // With a clean session the broker keeps no subscriptions between connections, so subscribe
        // has to run after every successful connect.
        options.setCleanSession(true);
        client.connect(options, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                listener.onConnectResult(true, null);
                subscribe();
            }

            @Override
            public void onFailure(IMqttToken token, Throwable error) {
                listener.onConnectResult(false, error);
            }
        });
    }

    private void subscribe() {
        try {
            // QoS 1 means at-least-once delivery, so the same message can arrive more than once.
            client.subscribe(subscribeTopic, 1, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    listener.onSubscribeResult(true, null);
                }

                @Override
                public void onFailure(IMqttToken token, Throwable error) {
                    listener.onSubscribeResult(false, error);
                }
            });
        } catch (MqttException e) {
            // A synchronous failure is reported the same way as an asynchronous one, so the
            // listener only needs to handle it in one place.
            listener.onSubscribeResult(false, e);
        }
    }

    /**
     * Needs a prior connect, because client is created there; with QoS 1 and retained false, the
     * broker keeps no copy for later subscribers.
     */
    public void publish(String text) throws MqttException {
        client.publish(publishTopic, text.getBytes(StandardCharsets.UTF_8), 1, false);
    }
}
