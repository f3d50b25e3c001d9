// Stand-in for the Facebook SDK's codeless event logging (its class is the crash-shield key).
package indexing;

public final class EventLogging {
}
