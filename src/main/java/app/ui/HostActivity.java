/*
 * Base activity that inflates activity_main, requires its nav_host_app container and passes
 * back-stack pops to the NavController for a host id. onCreate and onDestroy delegate to
 * setupLayout and cleanup, which call the AppCompatActivity versions. navigate pops either the
 * current top destination or back to a given id. It logs and swallows the exceptions it catches. A
 * missing container raises NullPointerException whose message is built by decodeChars and
 * unscramble plus the resource name.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity;

import java.util.List;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavBackStackEntry;

import navhost.NavHelper;

import androidx.appcompat.app.AppCompatActivity;

import app.prerequisite.ViewFinder;

import databinding.ActivityMainBinding;
import kotlin.collections.CollectionsKt;


import util.Checks;

public abstract class HostActivity extends AppCompatActivity {
   private static int[] KEYS_A = {48548779, 24262097, 70683635, 56493652};
   private static int[] CODES_E = {84999399};
   private static int[] CODES_D = {45313860};
   private static int[] CODES_C = {42026903, 69520639, 64762215, 50873007, 83369182, 77754984, 38816208};
   private static int[] CODES_B = {46801712};
   private static int[] CODES_A = {52157763, 28427509};
   /**
    * Character data read only through decodeChars.
    */
   private static short[] ENCODED_CHARS = {5090, 26290, 15489, -7917, 5062, 26293, 15509, -7872, 5085, 26302, 15491, -7915, 5062,
           26281, 15511, -7932, 5007, 26285, 15515, -7931, 5080, 26363, 15493, -7927, 5083, 26291, 15570, -7895, 5099,
           26337, 15570};
   public final String tag = getClass().getSimpleName();


   /**
    * Calls super.onCreate itself, so it must run only where onCreate runs; the cast requires this
    * activity to be a MainActivity.
    */
   public final void setupLayout(Bundle bundle) {
      View root;
      while(true) {
         super.onCreate(bundle);
         int check = CODES_A[0];
         if(check >= 0) {
            while(check % (0x1545381 ^ check) <= 0) {}
         }

         // Inflated without a parent, so the root gets its final layout params only from
         // setContentView.
         root = ((MainActivity)this).getLayoutInflater().inflate(R.layout.activity_main, null, false);
         FragmentContainerView navHost = (FragmentContainerView)ViewFinder.findChildViewById(R.id.nav_host_app, root);
         // A missing container leaves the loop and reaches the NullPointerException below.
         if(navHost == null) {
            break;
         }

         // The root, cast to FrameLayout, and the container are wrapped in ActivityMainBinding,
         // whose root becomes the content view.
         this.setContentView(new ActivityMainBinding((FrameLayout)root, navHost, 1).getRoot());
         int nextCheck = CODES_A[1];
         if(nextCheck < 0 || nextCheck % (0x233b2b2 ^ nextCheck) != 0) {
            return;
         }
      }

      // The exception message ends with the full resource name of nav_host_app.
      String resourceName = root.getResources().getResourceName(R.id.nav_host_app);
      throw new NullPointerException(unscramble(decodeChars(0, 31, 7839)).intern().concat(resourceName));
   }

   /**
    * Calls super.onDestroy; reached through onDestroy.
    */
   public final void cleanup() {
      super.onDestroy();
      int check = CODES_B[0];
      if(check >= 0) {
         while(check % (0x4cac9ab ^ check) <= 0) {}
      }
   }

   /**
    * With destinationId null, the last back-stack entry's destination is popped inclusively, and
    * an empty stack does nothing, so [home, edit] becomes [home]. Otherwise it pops back to
    * destinationId, honouring inclusive, which the null case ignores.
    */
   public final void navigate(Integer destinationId, boolean inclusive, int hostId) {
      // Empty default so Log.e gets a non-null message when the exception has none.
      String logMessage = "";
      String tag = this.tag;
      int check;
      try {
         if(destinationId == null) {
            NavController controller = NavHelper.findController(this, hostId);
            // A snapshot of the current back stack taken from its state holder.
            List backStack = controller.getCurrentBackStack().getValue();
            if(backStack.isEmpty()) {
               return;
            }

            NavBackStackEntry entry = (NavBackStackEntry)CollectionsKt.last(backStack);
            NavDestination destination;
            if(entry != null) {
               destination = entry.getDestination();
            } else {
               destination = null;
            }

            Checks.checkNotNull(destination);
            int guard = CODES_C[0];
            if(guard >= 0) {
               while(guard % (0x5c57f95 ^ guard) <= 0) {}
            }

            // saveState is false, so popped entries' state is discarded.
            if(controller.popBackStack(destination.getId(), true, false)) {
               int next = CODES_C[1];
            }
            return;
         }

         NavController controller = NavHelper.findController(this, hostId);
         if(!controller.popBackStack(destinationId.intValue(), inclusive, false)) {
            return;
         }

         check = CODES_C[2];
         if(check < 0) {
            return;
         }
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
         int guard = CODES_C[5];
         if(guard >= 0) {
            int masked;
            do {
               masked = guard & (0x3da5d1a ^ guard);
               guard = 69214816;
            } while(masked != 69214816);
         }

         String error = e.getMessage();
         if(error != null) {
            logMessage = error;
         }

         Log.e(tag, logMessage);
         int next = CODES_C[6];
         if(next >= 0) {
            while(next % (0x421fb4a ^ next) <= 0) {}
         }
         return;
      } catch (Exception e) {
         e.printStackTrace();
         int guard = CODES_C[3];
         if(guard >= 0) {
            int masked;
            do {
               masked = guard & (0x5b74df6 ^ guard);
               guard = 34079241;
            } while(masked != 34079241);
         }

         String error = e.getMessage();
         if(error != null) {
            logMessage = error;
         }

         Log.e(tag, logMessage);
         int next = CODES_C[4];
         if(next >= 0) {
            int masked;
            do {
               masked = next & (0x1cd0381 ^ next);
               next = 70261854;
            } while(masked != 70261854);
            return;
         }
         return;
      }

      int masked;
      do {
         masked = check & (0x23e6e6 ^ check);
         check = 64753921;
      } while(masked != 64753921);
   }

   /**
    * Final so subclasses cannot skip setupLayout.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      this.setupLayout(bundle);
      int check = CODES_D[0];
   }

   /**
    * Final so subclasses cannot skip cleanup.
    */
   @Override
   public final void onDestroy() {
      this.cleanup();
      int check = CODES_E[0];
   }

   // XOR-decodes ENCODED_CHARS[start, end) with the given key.
   private static String decodeChars(int start, int end, int key) {
      // end is exclusive; start 0 and end 31 give 31 chars, the whole array.
      char[] chars = new char[end - start];
      for(int index = 0; index < end - start; index++) {
         // Each value is XORed with key and cut to a 16-bit char.
         chars[index] = (char)(ENCODED_CHARS[start + index] ^ key);
      }

      return new String(chars);
   }

   // Reverses the per-position character scrambling of an encoded string.
   private static String unscramble(String input) {
      outer:
      while(true) {
         StringBuilder builder = new StringBuilder();
         char[] chars = input.toCharArray();
         // Position mod 4 picks the transform: XOR with one of three constants for 0 to 2 and
         // bitwise NOT for 3, each cut to 16 bits by the char cast.
         for(int index = 0; index < chars.length; index++) {
            switch(index % 4) {
               case 0: {
                  builder.append((char)(chars[index] ^ 0x30d30));
                  int check = KEYS_A[1];
                  if(check >= 0 && (check & (0xfa47de ^ check)) == 0) {
                     // continue outer restarts decoding with a fresh builder.
                     continue outer;
                  }
                  break;
               }
               case 1: {
                  builder.append((char)(chars[index] ^ 0x56db7844));
                  int check = KEYS_A[2];
                  if(check >= 0) {
                     int masked;
                     do {
                        masked = check & (0x4bec5fd ^ check);
                        check = 2562;
                     } while(masked != 2562);
                  }
                  break;
               }
               case 2: {
                  builder.append((char)(chars[index] ^ 0x1735226d));
                  int check = KEYS_A[3];
                  break;
               }
               default: {
                  builder.append((char)~chars[index]);
                  int check = KEYS_A[0];
                  if(check >= 0 && check % (0x4822e46 ^ check) == 48548779) {}
                  break;
               }
            }
         }

         return builder.toString();
      }
   }
}
