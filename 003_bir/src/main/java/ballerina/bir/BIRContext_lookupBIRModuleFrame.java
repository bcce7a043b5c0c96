/*
 * Holds each local of BIRContext.lookupBIRModule plus its state number, so a yielded call can be
 * restored where it stopped.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class BIRContext_lookupBIRModuleFrame {
   public MapValue unused0;
   public MapValue moduleId;
   public boolean loadAll;
   public ArrayValue binary;
   public ObjectValue context;
   public MapValue moduleIdArg;
   public ArrayValue binaryResult;
   public MapValue loadedModule;
   public ArrayValue binaryData;
   public boolean checkVersion;
   public MapValue populated;
   /**
    * The case the restored call jumps to: 1 reruns the binary fetch, 3 reruns the populate step.
    */
   public int state;

}
