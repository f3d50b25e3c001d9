/*
 * Five fixed tables of integer ids, each a run of consecutive values; as plain arrays, an element
 * written by any caller is seen by every reader.
 */
package app.settings;

public abstract class ResourceIds {
   public static final int[] toolbarIds = new int[]{2130968578, 2130968579, 2130968580, 2130968581, 2130968582};
   public static final int[] buttonIds = new int[]{2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742};
   public static final int[] dialogIds = new int[]{2130969299, 2130969300, 2130969301};
   public static final int[] cardIds = new int[]{2130969070, 2130969071, 2130969072, 2130969073};
   public static final int[] iconIds = new int[]{2130969825, 2130969826};
}
