// Stands in for the Boson board: its LE advertisement and its GATT server (services FFE0, FFC0).
package com.ixtanex.gatt;

import static android.bluetooth.BluetoothGattCharacteristic.*;
import static com.ixtanex.gatt.BosonGatt.*;
import static java.nio.charset.StandardCharsets.UTF_8;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/** A board with a name at an address; the run sets the SSIDs it sees. It is claimed by the first hello. */
public class BosonBoard {
  private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
  private static final UUID SERVICE = BosonGatt.INSTANCE.getSERVICE_UUID();
  private static final Map<String, UUID> UUIDS = BosonGatt.INSTANCE.getCHARACTERISTIC_UUIDS();

  public final String name;
  public final String address;
  private final BluetoothDevice device;
  private final List<BluetoothGatt> links = new CopyOnWriteArrayList<>();
  private volatile List<String> ssids = List.of();
  private volatile boolean claimed;
  private volatile String status = "{\"state\":\"idle\"}\n";
  private volatile String config;
  private volatile String hello;
  private volatile String answer = "";

  public BosonBoard(String name, String address) {
    this.name = name;
    this.address = address;
    device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    ShadowBluetoothDevice shadow = Shadow.extract(device);
    shadow.setName(name);
    shadow.setGattConnectionInterceptor(this::accept);
  }

  public void sees(String... ssids) {
    this.ssids = List.of(ssids);
  }

  /** The last network configuration written to it. */
  public String config() {
    return config;
  }

  /** The last hello written to it. */
  public String hello() {
    return hello;
  }

  /** Whether a central holds a link to it that it has not closed. */
  public boolean linked() {
    return links.stream().anyMatch(gatt -> !link(gatt).isClosed());
  }

  /** Sends one advertisement (flags, its name, the FFE0 service), heard by the LE scans running now. */
  public void advertise(int rssi) {
    ByteArrayOutputStream adv = new ByteArrayOutputStream();
    adv.writeBytes(new byte[] {2, 0x01, 0x06});
    byte[] n = name.getBytes(UTF_8);
    adv.write(n.length + 1);
    adv.write(0x09);
    adv.writeBytes(n);
    int uuid16 = (int) (SERVICE.getMostSignificantBits() >>> 32);
    adv.writeBytes(new byte[] {3, 0x03, (byte) uuid16, (byte) (uuid16 >> 8)});
    ScanResult result = new ScanResult(
        device, ScanRecord.parseFromBytes(adv.toByteArray()), rssi, SystemClock.elapsedRealtimeNanos());
    ShadowBluetoothLeScanner air = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    // Delivers this one result only to the scan callbacks registered at this moment, through
    // Robolectric's scanner shadow. A real BLE peripheral keeps advertising at an interval, so a
    // scan started later would still hear it. Here such a scan hears nothing until advertise runs
    // again.
    for (ScanCallback scan : air.getScanCallbacks()) scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
  }

  /** Takes a new GATT connection: serves its services, then reports the link connected. */
  private void accept(BluetoothGatt gatt) {
    ShadowBoardGatt link = link(gatt);
    link.board = this;
    link.addDiscoverableService(service(link, SERVICE, BUILD_TIME, NETWORK_FEED, NETWORK_CONFIGURATOR, STATUS));
    link.addDiscoverableService(
        service(link, BosonGatt.INSTANCE.getONBOARDING_SERVICE_UUID(), ONBOARD_HANDSHAKE, ONBOARD_STATUS));
    links.add(gatt);
    link.notifyConnection(address);
  }

  private static BluetoothGattService service(ShadowBoardGatt link, UUID uuid, String... names) {
    BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    for (String n : names) {
      BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(
          UUIDS.get(n), PROPERTY_READ | PROPERTY_WRITE | PROPERTY_NOTIFY, PERMISSION_READ | PERMISSION_WRITE);
      c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
      service.addCharacteristic(c);
      link.allowCharacteristicNotification(c);
    }
    return service;
  }

  byte[] read(UUID uuid) {
    switch (name(uuid)) {
      case NETWORK_FEED: return (String.join("\n", ssids) + "\n").getBytes(UTF_8);
      case STATUS: return status.getBytes(UTF_8);
      case ONBOARD_HANDSHAKE: return answer.getBytes(UTF_8);
      default: return new byte[0];
    }
  }

  void write(UUID uuid, byte[] value) throws JSONException {
    String text = new String(value, UTF_8);
    switch (name(uuid)) {
      case NETWORK_CONFIGURATOR:
        config = text;
        setStatus(new JSONObject().put("state", "testing").put("message", new JSONObject(text).getString("ssid")));
        break;
      case ONBOARD_HANDSHAKE:
        hello = text;
        answer = answer(new JSONObject(text)).toString();
        break;
      default:
    }
  }

  /** A welcome for the first hello, which claims the board; an error frame once it is claimed. */
  private JSONObject answer(JSONObject hello) throws JSONException {
    if (claimed) {
      return new JSONObject().put("t", "error").put("code", "already_claimed").put("message", name + " is claimed");
    }
    claimed = true;
    return new JSONObject().put("t", "welcome").put("bosonId", name)
        .put("displayName", hello.optString("displayName")).put("isAdmin", true);
  }

  /** Takes the new status and notifies it on each live link that enabled notifications. */
  private void setStatus(JSONObject state) {
    status = state + "\n";
    for (BluetoothGatt gatt : links) {
      BluetoothGattCharacteristic c = gatt.getService(SERVICE).getCharacteristic(UUIDS.get(STATUS));
      byte[] cccd = c.getDescriptor(CLIENT_CONFIG).getValue();
      if (link(gatt).isConnected() && Arrays.equals(cccd, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
        link(gatt).getGattCallback().onCharacteristicChanged(gatt, c, status.getBytes(UTF_8));
      }
    }
  }

  private static String name(UUID uuid) {
    for (Map.Entry<String, UUID> e : UUIDS.entrySet()) if (e.getValue().equals(uuid)) return e.getKey();
    return "";
  }

  private static ShadowBoardGatt link(BluetoothGatt gatt) {
    return Shadow.extract(gatt);
  }
}
