/*
 * Holds the saved value and state of BIRContext.__init between a yield and its resume.
 */
package ballerina.bir;

public class BIRContext___initFrame {
   public Object unused0;
   public Object saved;
   public int state;

}
