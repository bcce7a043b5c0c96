/*
 * Carries every local of BObjectType.__init_ and its state between a yield and the resume; each
 * field mirrors the local of the same name.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class BObjectType___init_Frame {
   public Object unused0;
   public MapValue importrs0;
   public MapValue importr0;
   public String go0;
   public MapValue goPack;
   public MapValue goStream;
   public String name;
   public boolean goInstance;
   public MapValue goPackage;
   public String nothing;
   public ArrayValue err;
   public long moduleIds;
   public MapValue moduleId;
   public String err0;
   public ArrayValue moduleCount;
   public long moduleId0;
   public MapValue err1;
   public String err2;
   public Object nothing0;
   /**
    * Picks the switch branch on resume: 0 to 3 end the method, and any other value saves the frame
    * again.
    */
   public int state;

}
