// Stand-in for an HTTP library's response over an open connection (MediaStreamLoader.openConnection).
package http

import java.net.HttpURLConnection

class HttpResponse(val connection: HttpURLConnection)
