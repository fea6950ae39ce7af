/*
 * Builds a plain model of a GATT characteristic. createCharacteristic fills in only the two ids
 * and the value. of reads an Android characteristic into that model, upper-cases both UUIDs and
 * turns the property bit mask into four flags.
 */
package com.alibaba.android.dingtalk.common.device.bluetooth.model;

/** A characteristic of a device's service, with its last value (hex) and what it allows. */
public class BleGattCharacteristic {
    public String serviceId;
    public String characteristicId;
    public String value;
    public Properties properties;

    /** What the characteristic allows. */
    public static class Properties {
        public boolean read;
        public boolean write;
        public boolean notify;
        public boolean indicate;
    }

    /**
     * Leaves properties null; only of fills them in.
     */
    public static BleGattCharacteristic createCharacteristic(String serviceId, String characteristicId, String value) {
        BleGattCharacteristic characteristic = new BleGattCharacteristic();
        characteristic.serviceId = serviceId;
        characteristic.characteristicId = characteristicId;
        characteristic.value = value;
        return characteristic;
    }

    public static BleGattCharacteristic of(android.bluetooth.BluetoothGattCharacteristic gatt) {
        // A characteristic with no service gets a null serviceId; both UUIDs are upper-cased, so
        // ids built here always have one case.
        BleGattCharacteristic characteristic = createCharacteristic(gatt.getService() == null ? null
                : gatt.getService().getUuid().toString().toUpperCase(), gatt.getUuid().toString().toUpperCase(),
                unnamed.ByteUtils.encode(gatt.getValue()));
        int p = gatt.getProperties();
        characteristic.properties = new Properties();
        characteristic.properties.read = (p & android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ) != 0;
        // Either write bit sets write; e.g. a mask with only PROPERTY_WRITE_NO_RESPONSE still
        // gives write true.
        characteristic.properties.write = (p & (android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
                | android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0;
        characteristic.properties.notify = (p & android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
        characteristic.properties.indicate = (p & android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        return characteristic;
    }
}
