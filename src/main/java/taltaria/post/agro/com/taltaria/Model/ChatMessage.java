/*
 * A chat message as four strings: type, text, price and date-time, each null until set.
 */
package taltaria.post.agro.com.taltaria.Model;

/**
 * One chat message; msgType is MSG_TYPE_SENT or MSG_TYPE_RECEIVED.
 */
public class ChatMessage {
    /**
     * dateTime is kept as text and is not parsed here.
     */
    String msgType, msgContent, priceContent, dateTime;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getPriceContent() {
        return priceContent;
    }

    public void setPriceContent(String priceContent) {
        this.priceContent = priceContent;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
