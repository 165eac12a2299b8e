package com.valmeto.metadata.common.task.notificationtask.evaluator;

import com.valmeto.messages.InfaMessage;
import com.valmeto.messages.InfaMessageEnum;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <!-- begin-user-doc --> Message Enum for the
 * com.valmeto.metadata.common.task.notificationtask.evaluator bundle.
 * <!-- end-user-doc -->
 */
public enum NotificationtaskMsg implements InfaMessageEnum {
	NO_RECIPIENTS("NotificationTask_10001", "NO_RECIPIENTS"),
	INVALID_EMAIL("NotificationTask_10002", "INVALID_EMAIL"),
	SUBJECT_CONTAINS_INVALID_TOKENS("NotificationTask_10003", "SUBJECT_CONTAINS_INVALID_TOKENS"),
	BODY_CONTAINS_INVALID_TOKENS("NotificationTask_10004", "BODY_CONTAINS_INVALID_TOKENS"),
	INVALID_SUBJECT_LENGTH("NotificationTask_10005", "INVALID_SUBJECT_LENGTH"),
	INVALID_BODY_LENGTH("NotificationTask_10006", "INVALID_BODY_LENGTH"),;
	
	/**
	 * The unique code for the message. Use {@link #getMsgCode()} method to retrieve.
	 */
	private final String msgCode;

	/**
	 * The unique key for the message in the bundle.
	 * Use {@link #getMsgKey()} method to retrieve.
	 */
	private final String msgKey;

	private static final String resourceBaseName = "com.valmeto.metadata.common.task.notificationtask.evaluator.NotificationTaskBundle";

	private static ConcurrentHashMap<Locale, ResourceBundle> bundleMap = new ConcurrentHashMap<Locale, ResourceBundle>();

	/**
	 * Get the resource bundle configured for this enum.
	 *
	 * @return The resource bundle configured for this enum
	 */
	public static ResourceBundle getResourceBundle() {
		return getResourceBundle(Locale.getDefault());
	}

	/**
	 * Get the resource bundle configured for this enum and the given locale.
	 *
	 * @param locale The message locale
	 * @return The resource bundle configured for this enum
	 */
	private static ResourceBundle getResourceBundle(Locale locale) {
		ResourceBundle b = bundleMap.get(locale);

		if (b == null) {
			// Note: the bundle is looked up through this enum's class loader
			b = ResourceBundle.getBundle(resourceBaseName, locale, NotificationtaskMsg.class.getClassLoader());
			bundleMap.put(locale, b);
		}

		return b;
	}

	/**
	 * Construct a new instance.
	 *
	 * @param msgCode The message code
	 * @param msgKey The message key
	 */
	private NotificationtaskMsg(String msgCode, String msgKey) {
		this.msgCode = msgCode;
		this.msgKey = msgKey;
	}

	/**
	 * Get the message code for the message enum.
	 *
	 * @return The message code
	 */
	public String getMsgCode() {
		return msgCode;
	}

	/**
	 * Get the message key for the message enum.
	 *
	 * @return The message key
	 */
	public String getMsgKey() {
		return msgKey;
	}

	/**
	 * Create a new {@link InfaMessage} from this message enum.
	 *
	 * @return A new message
	 */
	public InfaMessage getInfaMessage() {
		return getInfaMessage(this);
	}

	/**
	 * Create a new {@link InfaMessage} from this message enum.
	 *
	 * @param args Params to be substituted into message text
	 * @return A new message formated with the specified args
	 */
	public InfaMessage getInfaMessage(Object... args) {
		return getInfaMessage(this, args);
	}

	/**
	 * Get the text for this message enum.
	 *
	 * @param locale The message locale
	 * @param args Params to be substituted into message text
	 * @return The formatted message text
	 */
	public String getText(Locale locale, Object... args) {
		return getText(this, locale, args);
	}

	/**
	 * Get an {@link InfaMessage} from the given {@link NotificationtaskMsg} enum.
	 *
	 * @return A new InfaMessage
	 */
	public static InfaMessage getInfaMessage(NotificationtaskMsg msgId) {
		return new InfaMessage(msgId, null);
	}

	/**
	 * Get an {@link InfaMessage} from the given
	 * {@link NotificationtaskMsg} enum.
	 *
	 * @param msgId MessageCode
	 * @param args Params to be substituted into message text
	 * @return A new InfaMessage formatted with the specified args
	 */
	public static InfaMessage getInfaMessage(NotificationtaskMsg msgId, Object... args) {
		return new InfaMessage(msgId, args);
	}

	/**
	 * Get the text for the message enum.
	 *
	 * @param msgId MessageCode
	 * @return The formatted message (with no parameters)
	 */
	public static String getText(NotificationtaskMsg msgId) {
		return getText(msgId, Locale.getDefault(), (Object[]) null);
	}

	/**
	 * Get the text for the message enum.
	 *
	 * @param msgId MessageCode
	 * @param args Params to be substituted into message text
	 * @return The formatted message text
	 */
	public static String getText(NotificationtaskMsg msgId, Object... args) {
		return getText(msgId, Locale.getDefault(), args);
	}

	/**
	 * Get the text for the message enum.
	 *
	 * @param msgId MessageCode
	 * @param locale The message locale
	 * @param args Params to be substituted into message text
	 * @return The formatted message text
	 */
	public static String getText(NotificationtaskMsg msgId, Locale locale, Object... args) {
		try {
			String unformattedMsg = getResourceBundle(locale).getString(msgId.getMsgCode());

			if (args == null) {
				return unformattedMsg;
			}

			MessageFormat formatter = new MessageFormat(unformattedMsg, locale);
			return formatter.format(args);
		} catch (MissingResourceException mre) {
			// message not found in bundle.
			// fall back to the message key and the raw args

			if (args == null) {
				return msgId.getMsgKey();
			} else {
				return msgId.getMsgKey() + " " + Arrays.deepToString(args);
			}
		}
	}

	/**
	 * Checks to see if the specified message resource is available.
	 *
	 * @param msgId MessageCode
	 * @return true for the availability of the message, false otherwise
	 */
	public static boolean isAvailable(NotificationtaskMsg msgId) {
		try {
			String msg = getResourceBundle().getString(msgId.getMsgCode());
			return msg != null;
		} catch (MissingResourceException mre) {
			// message not found in bundle. return false.
			return false;
		}
	}
}
