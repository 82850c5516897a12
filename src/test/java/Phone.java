/*
 * Brings up MicroEmulator without a window, so Canvas, fonts, images and RecordStore work inside
 * plain JUnit tests. start builds an EmulatorContext, makes the device display from it, and
 * creates a J2SE device for DeviceFactory. It then hands MIDletBridge a Common emulator whose
 * record stores live in memory.
 */
import java.io.IOException;
import java.io.InputStream;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Test helper: MicroEmulator's headless device (images, fonts) and an in-memory record store, set
 * up once per test run.
 */
final class Phone {
   /**
    * Static, so every test class shares one set-up and later calls return at once.
    */
   static boolean started = false;

   static final void start() throws IOException {
      if(started) {
         return;
      }

      final InputMethod input = new J2SEInputMethod();
      final FontManager fonts = new J2SEFontManager();
      // A one-element holder lets the anonymous context return a display that can only be built
      // from the context itself.
      final DeviceDisplay[] display = new DeviceDisplay[1];
      EmulatorContext context = new EmulatorContext() {
         public DisplayComponent getDisplayComponent() {
            return null;
         }

         public InputMethod getDeviceInputMethod() {
            return input;
         }

         public DeviceDisplay getDeviceDisplay() {
            return display[0];
         }

         public FontManager getDeviceFontManager() {
            return fonts;
         }

         public InputStream getResourceAsStream(String name) {
            return Phone.class.getResourceAsStream(name);
         }

         public boolean platformRequest(String url) {
            return false;
         }
      };
      display[0] = new J2SEDeviceDisplay(context);
      DeviceFactory.setDevice(DeviceImpl.create(context, Phone.class.getClassLoader(), DeviceImpl.DEFAULT_LOCATION, J2SEDevice.class));
      Common common = new Common(context);
      // Set before MIDletBridge receives the emulator, so later RecordStore calls go to memory and
      // vanish with the JVM.
      common.setRecordStoreManager(new MemoryRecordStoreManager());
      MIDletBridge.setMicroEmulator(common);
      // Set only after every step succeeds, so a start that throws is tried again by the next
      // test.
      started = true;
   }
}
