/*
 * Checks SaveStore's round trip through the record store. A missing store yields DEFAULT and
 * writes it, saved text survives a restart, and an empty saved text falls back to DEFAULT. Each
 * test begins with no record store and SaveStore's statics cleared, so nothing carries over
 * between tests.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class SaveStoreTest {
   static final String DEFAULT = "A@0/B*0~C^0(D)0!E#0%F&0=1_3";

   /** Starts the game afresh: SaveStore keeps its state in statics. */
   static void restart() {
      SaveStore.close();
      SaveStore.erAapnet = false;
      SaveStore.tekst = null;
   }

   /**
    * Reads record 1 directly with readUTF, bypassing SaveStore, to see what was actually written.
    */
   static String stored() throws Exception {
      RecordStore store = RecordStore.openRecordStore("Bookasha40", false);
      String text = new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readUTF();
      store.closeRecordStore();
      return text;
   }

   @Before
   public void newPhone() throws Exception {
      Phone.start();
      restart();
      try {
         RecordStore.deleteRecordStore("Bookasha40");
      } catch (Exception e) {
         // there was none yet
      }
   }

   @Test
   public void aNewPhoneGivesTheDefaultTextItStores() throws Exception {
      assertEquals(DEFAULT, SaveStore.getText());
      assertEquals(DEFAULT, SaveStore.getText());
      assertEquals(DEFAULT, stored());
   }

   @Test
   public void savedTextIsReadBackAfterARestart() throws Exception {
      SaveStore.save("A@1/B*0~C^0(D)0!E#0%F&0=1_3");
      restart();
      assertEquals("A@1/B*0~C^0(D)0!E#0%F&0=1_3", SaveStore.getText());
   }

   @Test
   public void anEmptySavedTextIsReplacedByTheDefaultAndWrittenBack() throws Exception {
      // The empty text is stored as is; only getText after the restart replaces it and writes
      // DEFAULT back.
      SaveStore.save("");
      restart();
      assertEquals(DEFAULT, SaveStore.getText());
      assertEquals(DEFAULT, stored());
   }
}
