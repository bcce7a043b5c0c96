// Stand-in for the io native ReadXml, written from its caller ballerina.io.ReadableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;

public class ReadXml {

    /** The rest of the channel as XML, checked to be well formed; an IOError otherwise. */
    public static Object readXml(Strand strand, ObjectValue channel) {
        try {
            String text = ReadCharacters.readAll(channel);
            XMLStreamReader reader = XMLInputFactory.newFactory().createXMLStreamReader(new StringReader(text));
            while (reader.hasNext()) {
                reader.next();
            }
            return new XMLValue(text);
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        } catch (XMLStreamException e) {
            return NativeChannels.error("Malformed XML: " + e.getMessage());
        }
    }
}
