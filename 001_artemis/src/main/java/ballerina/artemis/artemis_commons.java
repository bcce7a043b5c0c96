package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;

public class artemis_commons {
    public static String parseUrl(Strand strand, MapValue config,boolean flag)  {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String string1 = null;
        String string2 = null;
        MapValue mapValue1 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        String string7 = null;
        long number = 0L;
        MapValue mapValue2 = null;
        String string8 = null;
        int state = 0;
        // Restore the locals of a suspended strand
        if (strand.resumeIndex > 0) {
            // The restored values replace the config and flag arguments passed in by the caller.
            parseUrlFrame frame = (parseUrlFrame) strand.frames[--strand.resumeIndex];
            state  = frame.state;
            string1 = frame._2;
            string2 = frame._3;
            mapValue1 = frame._4;
            string3 = frame._5;
            string4 = frame._6;
            string5 = frame._7;
            string6 = frame._8;
            string7 = frame._9;
            config = frame._1;
            number = frame._10;
            mapValue2 = frame._11;
            string8 = frame._12;
            flag = frame._syn0;
        } 
        String url = null;
        switch (state) {
            case 0:
                url = "tcp://".concat((String) config.getOrThrow("host")).concat(":").concat(Long.toString(TypeChecker.anyToInt(config.getOrThrow("port"))));
                state = 0;
            // Only case 0 assigns url, so a restored state of 1, 2 or 3 returns null.
            case 1:
                state = 1;
            case 2:
                state = 2;
                break;
            case 3:
                break;
            // Reached only for a restored state outside 0 to 3. url is still null here, so the
            // frame stores null and null is returned.
            default:
            {
                // Save the locals so the strand can resume here
                parseUrlFrame frame = new parseUrlFrame();
                frame._0 = url;
                frame.state = state;
                frame._2 = string1;
                frame._3 = string2;
                frame._4 = mapValue1;
                frame._5 = string3;
                frame._6 = string4;
                frame._7 = string5;
                frame._8 = string6;
                frame._9 = string7;
                frame._1 = config;
                frame._10 = number;
                frame._11 = mapValue2;
                frame._12 = string8;
                frame._syn0 = flag;
                strand.frames[strand.resumeIndex++] = frame;
                return url;
            }
        }
        state = 3;
    return url;
    }

}
