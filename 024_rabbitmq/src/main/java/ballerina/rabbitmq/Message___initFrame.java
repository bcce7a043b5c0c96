/*
 * Holds Message __init's single saved local and its resume label across a yield.
 */
package ballerina.rabbitmq;

public class Message___initFrame {

   public Object _0;
   public Object _1;
   public int state;
}
