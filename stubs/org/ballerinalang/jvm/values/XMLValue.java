// Stand-in for the runtime's XMLValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ballerinalang.jvm.BallerinaErrors;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;

/**
 * An XML value: a sequence of items (elements, text, comments, processing instructions) held as
 * DOM nodes, or the text of XML read from outside, which is parsed into items when first used as
 * such. Names are {@link QName}s, or strings in their {@code {uri}local} form.
 */
public class XMLValue {
    private final String text;
    private List<Node> items;

    public XMLValue(String text) {
        this.text = text;
    }

    private XMLValue(List<Node> items) {
        this.text = null;
        this.items = items;
    }

    /**
     * An element without attributes or children; its start and end tag must have the same name.
     * A name without a namespace is in the default namespace, when there is one.
     */
    public static XMLValue createElement(Object startTag, Object endTag, String defaultNsUri) {
        QName start = qname(startTag);
        QName end = qname(endTag);
        if (!start.equals(end)) {
            throw BallerinaErrors.createError("{ballerina}XMLOperationError",
                    "start and end tag names mismatch: '" + start + "' and '" + end + "'");
        }
        String uri = start.getNamespaceURI().isEmpty() ? defaultNsUri : start.getNamespaceURI();
        return item(newDocument().createElementNS(uri == null || uri.isEmpty() ? null : uri, prefixed(start)));
    }

    public static XMLValue createText(String text) {
        return item(newDocument().createTextNode(text));
    }

    public static XMLValue createComment(String text) {
        return item(newDocument().createComment(text));
    }

    public static XMLValue createProcessingInstruction(String target, String data) {
        return item(newDocument().createProcessingInstruction(target, data));
    }

    /** Appends the items of the value to this element's children. */
    public void addChildren(XMLValue children) {
        Element element = element("children can only be added to an element");
        for (Node child : children.items()) {
            Node adopted = element.getOwnerDocument().adoptNode(child);
            element.appendChild(adopted != null ? adopted : element.getOwnerDocument().importNode(child, true));
        }
    }

    public void setAttribute(Object name, String value) {
        QName attribute = qname(name);
        Element element = element("attributes can only be set on an element");
        if (attribute.getNamespaceURI().isEmpty()) {
            element.setAttribute(attribute.getLocalPart(), value);
        } else {
            element.setAttributeNS(attribute.getNamespaceURI(), prefixed(attribute), value);
        }
    }

    /** The attribute's value; nil when there is no such attribute, or this is not an element. */
    public String getAttribute(Object name) {
        QName attribute = qname(name);
        if (items().size() != 1 || !(items().get(0) instanceof Element)) {
            return null;
        }
        Element element = (Element) items().get(0);
        String uri = attribute.getNamespaceURI();
        if (uri.isEmpty()) {
            return element.hasAttribute(attribute.getLocalPart()) ? element.getAttribute(attribute.getLocalPart()) : null;
        }
        return element.hasAttributeNS(uri, attribute.getLocalPart())
                ? element.getAttributeNS(uri, attribute.getLocalPart()) : null;
    }

    /** The children of the elements of this value, in order. */
    public XMLValue children() {
        List<Node> children = new ArrayList<>();
        for (Node item : items()) {
            NodeList nodes = item.getChildNodes();
            for (int i = 0; item instanceof Element && i < nodes.getLength(); i++) {
                children.add(nodes.item(i));
            }
        }
        return new XMLValue(children);
    }

    /** The child elements of the name. */
    public XMLValue children(Object name) {
        QName elementName = qname(name);
        List<Node> matching = new ArrayList<>();
        for (Node child : children().items()) {
            if (child instanceof Element && elementName.equals(new QName(child.getNamespaceURI() == null ? ""
                    : child.getNamespaceURI(), child.getLocalName()))) {
                matching.add(child);
            }
        }
        return new XMLValue(matching);
    }

    /** The item at the index; an empty sequence past the end. */
    public XMLValue getItem(long index) {
        return index >= 0 && index < items().size() ? item(items().get((int) index)) : new XMLValue(new ArrayList<>());
    }

    @Override
    public String toString() {
        if (text != null) {
            return text;
        }
        LSSerializer serializer = ((DOMImplementationLS) newDocument().getImplementation()).createLSSerializer();
        serializer.getDomConfig().setParameter("xml-declaration", false);
        StringBuilder xml = new StringBuilder();
        for (Node item : items) {
            xml.append(serializer.writeToString(item));
        }
        return xml.toString();
    }

    private List<Node> items() {
        if (items == null) {
            try {
                Element root = newBuilder().parse(new InputSource(new StringReader("<r>" + text + "</r>")))
                        .getDocumentElement();
                List<Node> parsed = new ArrayList<>();
                for (int i = 0; i < root.getChildNodes().getLength(); i++) {
                    parsed.add(root.getChildNodes().item(i));
                }
                items = parsed;
            } catch (Exception e) {
                throw BallerinaErrors.createError("{ballerina}XMLOperationError", "invalid XML: " + e.getMessage());
            }
        }
        return items;
    }

    private Element element(String message) {
        if (items().size() != 1 || !(items().get(0) instanceof Element)) {
            throw BallerinaErrors.createError("{ballerina}XMLOperationError", message);
        }
        return (Element) items().get(0);
    }

    private static XMLValue item(Node node) {
        List<Node> nodes = new ArrayList<>();
        nodes.add(node);
        return new XMLValue(nodes);
    }

    private static QName qname(Object name) {
        return name instanceof QName ? (QName) name : QName.valueOf((String) name);
    }

    private static String prefixed(QName name) {
        return name.getPrefix().equals(XMLConstants.DEFAULT_NS_PREFIX) ? name.getLocalPart()
                : name.getPrefix() + ":" + name.getLocalPart();
    }

    private static DocumentBuilder newBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }

    private static Document newDocument() {
        try {
            return newBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
