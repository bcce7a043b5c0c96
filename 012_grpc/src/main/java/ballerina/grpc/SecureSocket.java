/*
 * Builds a map record of TLS socket settings and fills in every field with a default. trustStore,
 * keyStore, protocol and certValidation start as null. certFile, keyFile, keyPassword and
 * trustedCertFile start as empty strings, and ciphers starts as an empty string array.
 * verifyHostname and shareSession start true, and ocspStapling starts false. Case 0 of __init_
 * writes all twelve fields in that order and falls through to the return in case 3. A frame is
 * pushed onto strand.frames only when a restored state matches no case.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValueImpl;

public class SecureSocket extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    /**
     * A fresh call starts at state 0, writes every default and returns without changing
     * resumeIndex.
     */
    public void __init_(org.ballerinalang.jvm.Strand strand) {
        strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{});
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        // The locals come in groups of value, target map and field name per record field. The
        // union-typed fields also carry a second Object value, and ciphers carries a length.
        java.lang.Object trustStore = null;
        java.lang.Object trustStoreValue = null;
        org.ballerinalang.jvm.values.MapValue trustStoreTarget = null;
        java.lang.String trustStoreField = null;
        java.lang.Object keyStore = null;
        java.lang.Object keyStoreValue = null;
        org.ballerinalang.jvm.values.MapValue keyStoreTarget = null;
        java.lang.String keyStoreField = null;
        java.lang.String certFile = null;
        org.ballerinalang.jvm.values.MapValue certFileTarget = null;
        java.lang.String certFileField = null;
        java.lang.String keyFile = null;
        org.ballerinalang.jvm.values.MapValue keyFileTarget = null;
        java.lang.String keyFileField = null;
        java.lang.String keyPassword = null;
        org.ballerinalang.jvm.values.MapValue keyPasswordTarget = null;
        java.lang.String keyPasswordField = null;
        java.lang.String trustedCertFile = null;
        org.ballerinalang.jvm.values.MapValue trustedCertFileTarget = null;
        java.lang.String trustedCertFileField = null;
        java.lang.Object protocol = null;
        java.lang.Object protocolValue = null;
        org.ballerinalang.jvm.values.MapValue protocolTarget = null;
        java.lang.String protocolField = null;
        java.lang.Object certValidation = null;
        java.lang.Object certValidationValue = null;
        org.ballerinalang.jvm.values.MapValue certValidationTarget = null;
        java.lang.String certValidationField = null;
        org.ballerinalang.jvm.values.ArrayValue ciphers = null;
        long ciphersLength = 0L;
        org.ballerinalang.jvm.values.MapValue ciphersTarget = null;
        java.lang.String ciphersField = null;
        boolean verifyHostname = false;
        org.ballerinalang.jvm.values.MapValue verifyHostnameTarget = null;
        java.lang.String verifyHostnameField = null;
        boolean shareSession = false;
        org.ballerinalang.jvm.values.MapValue shareSessionTarget = null;
        java.lang.String shareSessionField = null;
        boolean ocspStapling = false;
        org.ballerinalang.jvm.values.MapValue ocspStaplingTarget = null;
        java.lang.String ocspStaplingField = null;
        java.lang.Object returnValue = null;
        int state = 0;
        // Restore locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Restores all forty-two slots and the state; the cast requires that the top frame was
            // pushed by this method.
            SecureSocket___init_Frame frame = (SecureSocket___init_Frame) strand.frames[--strand.resumeIndex];
            trustStore = frame._1;
            trustStoreValue = frame._2;
            trustStoreTarget = frame._3;
            trustStoreField = frame._4;
            keyStore = frame._5;
            keyStoreValue = frame._6;
            keyStoreTarget = frame._7;
            keyStoreField = frame._8;
            certFile = frame._9;
            certFileTarget = frame._10;
            certFileField = frame._11;
            keyFile = frame._12;
            keyFileTarget = frame._13;
            keyFileField = frame._14;
            keyPassword = frame._15;
            keyPasswordTarget = frame._16;
            keyPasswordField = frame._17;
            trustedCertFile = frame._18;
            trustedCertFileTarget = frame._19;
            trustedCertFileField = frame._20;
            protocol = frame._21;
            protocolValue = frame._22;
            protocolTarget = frame._23;
            protocolField = frame._24;
            certValidation = frame._25;
            certValidationValue = frame._26;
            certValidationTarget = frame._27;
            certValidationField = frame._28;
            ciphers = frame._29;
            ciphersLength = frame._30;
            ciphersTarget = frame._31;
            ciphersField = frame._32;
            verifyHostname = frame._33;
            verifyHostnameTarget = frame._34;
            verifyHostnameField = frame._35;
            shareSession = frame._36;
            shareSessionTarget = frame._37;
            shareSessionField = frame._38;
            ocspStapling = frame._39;
            ocspStaplingTarget = frame._40;
            ocspStaplingField = frame._41;
            returnValue = frame._42;
            state = frame.state;
        }
        java.lang.Object result = null;
        // There is no default label. A restored state outside 0 to 3 skips every case and goes
        // straight to the frame save below.
        switch (state) {
            case 0:
                
                
                // Stores null for the fields held as Object locals: trustStore, keyStore, protocol
                // and certValidation.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "trustStore", null);
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "keyStore", null);
                // The four file and password fields default to empty strings rather than null.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "certFile", "");
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "keyFile", "");
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "keyPassword", "");
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "trustedCertFile", "");
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "protocol", null);
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "certValidation", null);
                // Each call builds its own new string-typed array for ciphers.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "ciphers", new org.ballerinalang.jvm.values.ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
                                                                                                                                                                                   org.ballerinalang.jvm.types.BTypes.typeString,
                                                                                                                                                                                   -1),
                                                                                                                                                                              -1L));
                // Booleans are stored as Java boolean values. Both verifyHostname and shareSession
                // default to true, while ocspStapling, stored next, defaults to false.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "verifyHostname", true);
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "shareSession", true);
                org.ballerinalang.jvm.MapUtils.handleMapStore(this,
                                                              "ocspStapling", false);
                java.lang.Object returned = null;
                int count = 0;
                
                
                
                
                int count1;
            // Cases 1 to 3 only assign count1 and fall through; nothing between the stores and the
            // return can yield.
            case 1:
                count1 = 1;
            case 2:
                count1 = 2;
                
                
                
                
                
                
                
            case 3:
                count1 = 3;
                
                
                
                
                
                
                
                // The only normal exit; no frame is saved.
                return;
        }
        // Save locals so the strand can resume here after yielding
        SecureSocket___init_Frame frame = new SecureSocket___init_Frame();
        frame._1 = trustStore;
        frame._2 = trustStoreValue;
        frame._3 = trustStoreTarget;
        frame._4 = trustStoreField;
        frame._5 = keyStore;
        frame._6 = keyStoreValue;
        frame._7 = keyStoreTarget;
        frame._8 = keyStoreField;
        frame._9 = certFile;
        frame._10 = certFileTarget;
        frame._11 = certFileField;
        frame._12 = keyFile;
        frame._13 = keyFileTarget;
        frame._14 = keyFileField;
        frame._15 = keyPassword;
        frame._16 = keyPasswordTarget;
        frame._17 = keyPasswordField;
        frame._18 = trustedCertFile;
        frame._19 = trustedCertFileTarget;
        frame._20 = trustedCertFileField;
        frame._21 = protocol;
        frame._22 = protocolValue;
        frame._23 = protocolTarget;
        frame._24 = protocolField;
        frame._25 = certValidation;
        frame._26 = certValidationValue;
        frame._27 = certValidationTarget;
        frame._28 = certValidationField;
        frame._29 = ciphers;
        frame._30 = ciphersLength;
        frame._31 = ciphersTarget;
        frame._32 = ciphersField;
        frame._33 = verifyHostname;
        frame._34 = verifyHostnameTarget;
        frame._35 = verifyHostnameField;
        frame._36 = shareSession;
        frame._37 = shareSessionTarget;
        frame._38 = shareSessionField;
        frame._39 = ocspStapling;
        frame._40 = ocspStaplingTarget;
        frame._41 = ocspStaplingField;
        frame._42 = returnValue;
        frame.state = state;
        // Pushes the frame at resumeIndex and advances it, the counterpart of the pop in the
        // restore block.
        strand.frames[strand.resumeIndex++] = frame;
    }
    
    
    /**
     * Construction runs __init_ on a new strand, so all twelve defaults are stored before the
     * constructor returns.
     */
    public SecureSocket(org.ballerinalang.jvm.types.BType type) {
        super(type);
        __init_(new org.ballerinalang.jvm.Strand(
                                            new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
