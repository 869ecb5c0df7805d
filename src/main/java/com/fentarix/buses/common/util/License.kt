/*
 * Holds each license as one plain string, with paragraphs separated by a blank line ("\n\n"). The
 * companion builds the common licenses once, and callers share those instances. The 2-clause and
 * 3-clause BSD texts are both assembled from the same two private pieces, a conditions block and a
 * disclaimer, so their shared wording cannot drift apart. A library with any other license builds
 * its own License from the full text.
 */
package com.fentarix.buses.common.util

/**
 * The text of a library's license, as shown in the attributions list. The common open source
 * licenses are provided by name; any other license is given by its full text.
 */
class License(val text: String) {

    /**
     * Each named license below is a single shared instance, built once by the companion, so
     * comparing two of them by reference is enough to tell them apart.
     */
    companion object {
        /**
         * The whole MIT text in one string: the grant, then the notice condition, then the
         * warranty disclaimer, each separated by a blank line.
         */
        val MIT = License(
            "Permission is hereby granted, free of charge, to any person obtaining a copy of this software " +
                "and associated documentation files (the \"Software\"), to deal in the Software without restriction, " +
                "including without limitation the rights to use, copy, modify, merge, publish, distribute, sublicense, " +
                "and/or sell copies of the Software, and to permit persons to whom the Software is furnished to do so, " +
                "subject to the following conditions:\n\n" +
                "The above copyright notice and this permission notice shall be included in all copies or substantial " +
                "portions of the Software.\n\n" +
                "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR IMPLIED, INCLUDING BUT NOT " +
                "LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO " +
                "EVENT SHALL THE AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER " +
                "IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN CONNECTION WITH THE SOFTWARE OR " +
                "THE USE OR OTHER DEALINGS IN THE SOFTWARE."
        )

        /**
         * Holds the numbered clauses 1 and 2 that both BSD variants share. It is private, so
         * outside code reaches it only through BSD_2 and BSD_3.
         */
        private const val BSD_CONDITIONS =
            "Redistribution and use in source and binary forms, with or without modification, are permitted " +
                "provided that the following conditions are met:\n\n" +
                "1. Redistributions of source code must retain the above copyright notice, this list of conditions " +
                "and the following disclaimer.\n\n" +
                "2. Redistributions in binary form must reproduce the above copyright notice, this list of conditions " +
                "and the following disclaimer in the documentation and/or other materials provided with the distribution."

        /**
         * Holds the disclaimer that closes both BSD variants. It always comes last, after all the
         * numbered conditions.
         */
        private const val BSD_DISCLAIMER =
            "THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND CONTRIBUTORS \"AS IS\" AND ANY EXPRESS OR IMPLIED " +
                "WARRANTIES, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED WARRANTIES OF MERCHANTABILITY AND FITNESS FOR A " +
                "PARTICULAR PURPOSE ARE DISCLAIMED. IN NO EVENT SHALL THE COPYRIGHT HOLDER OR CONTRIBUTORS BE LIABLE FOR " +
                "ANY DIRECT, INDIRECT, INCIDENTAL, SPECIAL, EXEMPLARY, OR CONSEQUENTIAL DAMAGES ARISING IN ANY WAY OUT OF " +
                "THE USE OF THIS SOFTWARE, EVEN IF ADVISED OF THE POSSIBILITY OF SUCH DAMAGE."

        /**
         * Joins the conditions block and the disclaimer with a blank line between them.
         */
        val BSD_2 = License("$BSD_CONDITIONS\n\n$BSD_DISCLAIMER")

        /**
         * Puts clause 3 between the shared conditions and the disclaimer. Clause 3 ends in "\n\n",
         * so the disclaimer starts a new paragraph and the spacing matches BSD_2.
         */
        val BSD_3 = License(
            "$BSD_CONDITIONS\n\n" +
                "3. Neither the name of the copyright holder nor the names of its contributors may be used to endorse " +
                "or promote products derived from this software without specific prior written permission.\n\n" +
                BSD_DISCLAIMER
        )

        /**
         * Holds the short Apache notice, which points readers to the full license, rather than the
         * full license text itself.
         */
        val APACHE_2 = License(
            "Licensed under the Apache License, Version 2.0 (the \"License\"); you may not use this file except in " +
                "compliance with the License. You may obtain a copy of the License at\n\n" +
                "http://www.apache.org/licenses/LICENSE-2.0\n\n" +
                "Unless required by applicable law or agreed to in writing, software distributed under the License is " +
                "distributed on an \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or " +
                "implied. See the License for the specific language governing permissions and limitations under the License."
        )
    }
}
