// Stands in for the Bluetooth stack's GATT link to a BosonBoard: reads and writes reach the board.
package com.ixtanex.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import org.json.JSONException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Robolectric's ShadowBluetoothGatt answers a read with the characteristic's own value and takes a
 * write without a peer; here the board answers the read and gets the write before the callback.
 */
@Implements(BluetoothGatt.class)
public class ShadowBoardGatt extends ShadowBluetoothGatt {
  BosonBoard board;

  @Override
  @Implementation
  @SuppressWarnings("deprecation")
  protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
    characteristic.setValue(board.read(characteristic.getUuid()));
    return super.readCharacteristic(characteristic);
  }

  @Override
  @Implementation
  protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
    try {
      board.write(characteristic.getUuid(), value);
    } catch (JSONException e) {
      return BluetoothGatt.GATT_FAILURE;
    }
    return super.writeCharacteristic(characteristic, value, writeType);
  }
}
