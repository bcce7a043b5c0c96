/*
 * Holds the locals and state of BInvokableType.__init_, saved at an unrecognised state and read
 * back on resume.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class BInvokableType___init_Frame {
   public Object unused0;
   public ArrayValue moduleIds;
   public long moduleCount;
   public MapValue moduleId;
   public String importr;
   public Object go;
   public int state;

}
