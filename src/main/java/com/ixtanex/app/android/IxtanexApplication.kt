package com.ixtanex.app.android

import android.app.Application
import com.ixtanex.biometric.BiometricModule
import com.ixtanex.deviceutils.DeviceThemeModule
import com.ixtanex.gatt.LaunchGattModule
import com.ixtanex.grpcfs.LaunchGrpcFsModule
import com.ixtanex.ip.LaunchIpModule
import com.ixtanex.localstorage.LaunchLocalStorageModule
import com.ixtanex.mqtt.LaunchMqttModule
import com.ixtanex.voice.LaunchVoiceModule
import com.zenlafen.tasm.LynxEnv

/** Registers the native modules and element behaviours before any view is built. */
class IxtanexApplication : Application() {
  override fun onCreate() {
    super.onCreate()
    LaunchMqttModule.register()
    LaunchGattModule.register()
    LaunchIpModule.register()
    LaunchLocalStorageModule.register()
    LaunchGrpcFsModule.register()
    LaunchVoiceModule.register()
    BiometricModule.register()
    DeviceThemeModule.register()
    // The main list goes last, so its "blur-view" (LynxUIBlurViewAutoRegistry, which has an
    // invoker and a setter) replaces the blur list's.
    LynxEnv.inst().addBehaviors(com.zenlafen.xelement.blur.BehaviorGenerator.getBehaviors())
    LynxEnv.inst().addBehaviors(com.zenlafen.xelement.BehaviorGenerator.getBehaviors())
  }
}
