/*
 * Holds one error record, an LruPool whose code and message fields setError fills; getMessage
 * reads that message back, so setError must run before getMessage.
 */
package app.result;

import app.prerequisite.LruPool;
import util.Checks;

public abstract class ErrorHolder {
   public LruPool error;


   public final String getMessage() {
      return (String)this.error.message;
   }

   public final void setError(ErrorCode code, String message) {
      Checks.checkParameter(message, "message");
      LruPool pool = new LruPool(10);
      pool.code = code;
      pool.message = message;
      this.error = pool;
   }
}
