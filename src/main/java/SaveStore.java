/*
 * Keeps one text string in record 1 of an MIDP record store and caches the last known value in
 * tekst. load opens or creates the store, writes a default record into an empty store or reads the
 * stored string, and leaves the store open. getText loads only until erAapnet is set and then
 * closes the store again. save writes through, opening and closing the store itself when it is
 * closed.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class SaveStore {
   static RecordStore styreRS;
   /**
    * Once true it is never cleared here, so later getText calls return tekst without reading the
    * store.
    */
   static boolean erAapnet = false;
   static String tekst;

   private SaveStore() {
   }

   private static final void initRecord() {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream output = new DataOutputStream(bytes);

      try {
         byte[] data;
         try {
            output.writeUTF("A@0/B*0~C^0(D)0!E#0%F&0=1_3");
            data = bytes.toByteArray();
            output.close();
         } catch (IOException e) {
            // Turning the IOException into a RecordStoreException sends every failure to the one
            // handler, which closes the store and leaves tekst unchanged.
            throw new RecordStoreException();
         }

         styreRS.addRecord(data, 0, data.length);
         tekst = "A@0/B*0~C^0(D)0!E#0%F&0=1_3";
      } catch (RecordStoreException e) {
         close();
      }
   }

   static final void load() {
      try {
         styreRS = RecordStore.openRecordStore("Bookasha40", true);
         // The store is opened before this check, so a repeated call returns with it open again.
         if(erAapnet) {
            return;
         }

         if(styreRS.getNumRecords() == 0) {
            initRecord();
         } else {
            byte[] record = styreRS.getRecord(1);
            if(record != null) {
               ByteArrayInputStream bytes = new ByteArrayInputStream(record);

               try {
                  DataInputStream input = new DataInputStream(bytes);
                  tekst = input.readUTF();
                  input.close();
                  if(tekst.equals("")) {
                     tekst = "A@0/B*0~C^0(D)0!E#0%F&0=1_3";
                     // The store is open at this point, so save writes directly without reopening
                     // it.
                     save(tekst);
                  }
               } catch (IOException e) {
                  ;
               }
            }
         }

         // Set once the record is read, or created with tekst holding the default.
         erAapnet = true;
      } catch (RecordStoreException e) {
         ;
      }
   }

   static final void close() {
      if(styreRS != null) {
         try {
            styreRS.closeRecordStore();
         } catch (RecordStoreException e) {
            ;
         }

         styreRS = null;
      }
   }

   static final void save(String text) {
      try {
         byte[] data;
         try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream output = new DataOutputStream(bytes);
            output.writeUTF(text);
            data = bytes.toByteArray();
            output.close();
         } catch (IOException e) {
            throw new RecordStoreException();
         }

         if(styreRS == null) {
            load();
            styreRS.setRecord(1, data, 0, data.length);
            close();
         } else {
            styreRS.setRecord(1, data, 0, data.length);
         }
      } catch (RecordStoreException e) {
         ;
      }

      // This runs even when the write failed, so the cached text can differ from the stored
      // record.
      tekst = text;
   }

   static final String getText() {
      if(!erAapnet) {
         load();
         close();
      }

      return tekst;
   }
}
