<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>할 일 목록</title>
</head>
<body>
<h1>할 일 목록</h1>
<table border="1">
	<tr><th>번호</th><th>제목</th><th>등록일</th><th></th></tr>
	<c:forEach var="task" items="${taskList}">
	<tr>
		<td>${task.id}</td>
		<td><a href="view.do?id=${task.id}"><c:out value="${task.title}" /></a></td>
		<td><fmt:formatDate value="${task.enrolled}" pattern="yyyy-MM-dd HH:mm" /></td>
		<td><a href="update.do?id=${task.id}">수정</a> <a href="delete.do?id=${task.id}">삭제</a></td>
	</tr>
	</c:forEach>
</table>
<p><a href="add.do">할 일 추가</a></p>
</body>
</html>
